// Stand-in for AppLovin MAX's error implementation, as the stand-in loaders report it.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

/**
 * Holds only a code and message; unlike MAX's, it has no mediated network error.
 */
public final class MaxErrorImpl implements MaxError {
    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + this.code + ", message=" + this.message + "}";
    }
}

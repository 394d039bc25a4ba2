// Stand-in for IronSource's IronSourceError: an error code and message.
package com.ironsource.mediationsdk.logger;

/**
 * Unlike the real class, this stub has no getErrorCode or getErrorMessage getters.
 */
public class IronSourceError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + this.errorCode + ", errorMessage:" + this.errorMessage;
    }
}

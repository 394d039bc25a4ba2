// Stand-in for AppLovin MAX's MaxErrorCode: here only "no fill", the error every stand-in load
// reports.
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }
}

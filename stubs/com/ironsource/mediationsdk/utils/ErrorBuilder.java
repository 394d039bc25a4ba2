// Stand-in for IronSource's ErrorBuilder: the errors the stand-in SDK reports.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorBuilder {
    public static final int ERROR_CODE_INIT_FAILED = 508;

    private ErrorBuilder() {
    }

    public static IronSourceError buildInitFailedError(String message, String adUnit) {
        return new IronSourceError(ERROR_CODE_INIT_FAILED, adUnit + " - " + message);
    }

    public static IronSourceError buildNoAdsToShowError(String adUnit) {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, adUnit + " - No ads to show");
    }
}

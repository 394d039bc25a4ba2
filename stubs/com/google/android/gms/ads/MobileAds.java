// Stand-in for Google Mobile Ads' MobileAds: the SDK entry point. Nothing is started; every load
// reports that no ad is available.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void initialize(Context context) {
        // Nothing to start: the stand-in serves no ads.
    }
}

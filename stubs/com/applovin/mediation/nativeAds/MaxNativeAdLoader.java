// Stand-in for AppLovin MAX's MaxNativeAdLoader: the app keeps one in a field and destroys its ad;
// the stand-in never hands out an ad, so there is nothing held for it.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

public final class MaxNativeAdLoader {

    public void destroy(MaxAd ad) {
    }
}

// Stand-in for AppLovin MAX's MaxNativeAdLoader: a load reports to the listener that no ad is
// available.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxErrorCode;

public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorCode.NO_FILL, "No fill"));
                }
            }
        });
    }

    public void destroy(MaxAd ad) {
        // The stand-in never hands out an ad, so there is nothing held for it.
    }
}

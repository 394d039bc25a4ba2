// Stand-in for AppLovin MAX's MaxInterstitialAd: a load reports to the listener that no ad is
// available, so it is never ready and showAd has nothing to show.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxErrorCode;

public final class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorCode.NO_FILL, "No fill"));
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        // Never ready: there is no ad to show.
    }

    public void destroy() {
        this.destroyed = true;
        this.listener = null;
    }
}

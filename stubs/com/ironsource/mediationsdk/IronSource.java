// Stand-in for IronSource's mediation SDK entry point: loads report to the listeners that no ad is
// available, so no interstitial is ever ready and banners stay empty.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

public final class IronSource {
    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public enum AD_UNIT {
        INTERSTITIAL,
        BANNER
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
        // Nothing to start: the stand-in serves no ads.
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        // Posted, as the SDK answers asynchronously: a listener set right after the call still hears it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(ErrorBuilder.buildNoAdsToShowError("Interstitial"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        // Nothing is loaded, so showing fails, as the SDK reports it.
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Interstitial"));
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BannerListener listener = banner.getBannerListener();
                if (listener != null) {
                    listener.onBannerAdLoadFailed(ErrorBuilder.buildNoAdsToShowError("Banner"));
                }
            }
        });
    }

    public static void onResume(Activity activity) {
        // Lifecycle forwarding: the stand-in holds no ad to resume.
    }

    public static void onPause(Activity activity) {
        // Lifecycle forwarding: the stand-in holds no ad to pause.
    }
}

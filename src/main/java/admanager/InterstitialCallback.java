package admanager;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import scoring.ItemScorer;

/**
 * Ends one showing of the full-screen ad: the ad is used up, so it is dropped and a new one is
 * requested for the next resume.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager adManager;
    public final ItemScorer listener;
    public final Activity activity;

    public InterstitialCallback(AdManager adManager, ItemScorer listener, Activity activity) {
        this.adManager = adManager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.adManager.fullScreenAd = null;
        this.adManager.isShowingAd = false;
        this.adManager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.adManager.fullScreenAd = null;
        this.adManager.isShowingAd = false;
        this.adManager.loadAd(this.activity);
    }
}

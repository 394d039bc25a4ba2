package admanager;

import android.app.Activity;
import android.content.Context;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p018rm.MyApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

/**
 * Holds the one full-screen ad that MyApp shows when a settings screen comes back to the front:
 * the ad, when it was loaded, and whether it is loading or on screen.
 */
public final class AdManager {
    public final MyApp app;
    public InterstitialAd fullScreenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public AdManager(MyApp app) {
        this.app = app;
    }

    /**
     * Called once the splash may show ads: an ad is requested so that one is ready for the next
     * resume.
     */
    public final void attach(Activity activity) {
        if (this.fullScreenAd == null) {
            loadAd(activity);
        }
    }

    /**
     * A request already running is not doubled. A failed load leaves no ad, and the next resume
     * asks again.
     */
    public final void loadAd(Context context) {
        if (this.isLoadingAd) {
            return;
        }
        this.isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_ad), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AdManager.this.fullScreenAd = ad;
                AdManager.this.isLoadingAd = false;
                AdManager.this.loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdManager.this.isLoadingAd = false;
            }
        });
    }
}

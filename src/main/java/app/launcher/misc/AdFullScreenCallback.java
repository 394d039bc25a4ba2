/*
 * Reacts to the full-screen events of a Google interstitial, using mode to tell the main-screen ad
 * (0) from the splash ad (any other value). The wrapped callback must be an AdLoadCallback, whose
 * activity field supplies the MainActivity or SplashActivity to act on. On the main screen, a
 * failed or dismissed ad clears googleInterstitial, resumes the deferred action or falls back to
 * AppLovin, and then requests the next ad. On the splash screen, a failure moves to the IronSource
 * ad and a dismissal opens the next screen.
 */
package app.launcher.misc;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.splash.SplashActivity;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    /**
     * Declared with the base load-callback type, but every handling branch casts it to
     * AdLoadCallback.
     */
    public final InterstitialAdLoadCallback callback;
    public final int mode;

    public AdFullScreenCallback(InterstitialAdLoadCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            default: {
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0: {
                AdLoadCallback callback2 = (AdLoadCallback) this.callback;
                // Whichever path is taken below, the method ends by requesting a fresh Google
                // interstitial.
                MainActivity activity = (MainActivity) callback2.activity;
                // Clearing the field first keeps showInterstitialThen from trying to show this
                // spent ad again.
                activity.googleInterstitial = null;
                // Fall back to the AppLovin interstitial when it is ready.
                MaxInterstitialAd maxInterstitial = activity.maxInterstitial;
                // With no ready AppLovin ad, the deferred action runs at once.
                if (maxInterstitial != null && maxInterstitial.isReady()) {
                    ((MainActivity) callback2.activity).maxInterstitial.showAd();
                } else {
                    MainActivity.runPendingCallback((MainActivity) callback2.activity);
                }
                ((MainActivity) callback2.activity).loadInterstitialAd();
                break;
            }
            default: {
                SplashActivity splashActivity = (SplashActivity) ((AdLoadCallback) this.callback).activity;
                boolean isLaunched = SplashActivity.launchComplete;
                // When the splash ad cannot be shown, an IronSource ad load is started in its
                // place.
                splashActivity.loadIronSourceAd();
                break;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0: {
                AdLoadCallback callback2 = (AdLoadCallback) this.callback;
                MainActivity activity = (MainActivity) callback2.activity;
                activity.googleInterstitial = null;
                // The ad closed normally, so the deferred action runs now and a new ad is loaded
                // for next time.
                MainActivity.runPendingCallback(activity);
                ((MainActivity) callback2.activity).loadInterstitialAd();
                break;
            }
            default: {
                SplashActivity splashActivity = (SplashActivity) ((AdLoadCallback) this.callback).activity;
                boolean isLaunched = SplashActivity.launchComplete;
                // Dismissing the splash ad is what moves the user on from the splash screen.
                splashActivity.openNextScreen();
                break;
            }
        }
    }
}

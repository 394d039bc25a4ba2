/*
 * Receives load results for Google interstitials: mode 0 serves MainActivity and any other mode
 * serves SplashActivity. On the main screen, a loaded ad is stored in googleInterstitial for later
 * display and a failure clears it. On the splash screen, a loaded ad is shown at once and a
 * failure falls back to the IronSource ad. Each loaded ad gets an AdFullScreenCallback with the
 * matching mode, so its later show and dismiss events reach the same activity.
 */
package app.launcher.misc;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.splash.SplashActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Must be a MainActivity for mode 0 and a SplashActivity otherwise; it is cast without any
     * check.
     */
    public final Activity activity;
    public final int mode;

    public AdLoadCallback(Activity obj, int mode) {
        this.mode = mode;
        this.activity = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0: {
                MainActivity activity2 = (MainActivity) this.activity;
                activity2.googleInterstitial = null;
                break;
            }
            default: {
                boolean launching = SplashActivity.launchComplete;
                ((SplashActivity) this.activity).loadIronSourceAd();
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.mode) {
            case 0: {
                InterstitialAd googleInterstitial = (InterstitialAd) obj;
                ((MainActivity) this.activity).googleInterstitial = googleInterstitial;
                // Passing mode 0 sends the later dismiss and failure events to the main-screen
                // branch.
                googleInterstitial.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                break;
            }
            default: {
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
                SplashActivity splash = (SplashActivity) this.activity;
                splash.getClass();
                // The splash interstitial is shown only once.
                if (!SplashActivity.launchComplete) {
                    SplashActivity.launchComplete = true;
                    interstitialAd.show(splash);
                }
                break;
            }
        }
    }
}

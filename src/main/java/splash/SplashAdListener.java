/*
 * Both ad networks report to this one object, and what they share is the static
 * SplashActivity.launchComplete flag. The first loaded callback from either network sets it and
 * shows its ad. Every close or show failure goes through openNext.
 */
package splash;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.dortanix.iphonelauncher.p019ui.splash.SplashActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Listens to the splash's IronSource and AppLovin interstitials. A loaded ad is shown once; a
 * failed IronSource load falls back to AppLovin, and any other end opens the next screen.
 */
public final class SplashAdListener implements InterstitialListener, MaxAdListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Callbacks can arrive after the user has left the splash. The next screen is opened only
     * while the activity is alive and not finishing.
     */
    private void openNext() {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            this.activity.openNextScreen();
        }
    }

    @Override
    public final void onInterstitialAdReady() {
        if (!SplashActivity.launchComplete) {
            // The flag is set before showing, so a later loaded callback from either network finds
            // it true and shows nothing.
            SplashActivity.launchComplete = true;
            IronSource.showInterstitial();
        }
    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError error) {
        // No flag check here: the AppLovin request is the fallback, and its own callbacks decide
        // what happens next.
        SplashActivity.loadAppLovinAd(this.activity);
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdClosed() {
        openNext();
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError error) {
        openNext();
    }

    @Override
    public final void onInterstitialAdClicked() {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        if (!SplashActivity.launchComplete) {
            SplashActivity.launchComplete = true;
            this.activity.interstitialAd.showAd();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        openNext();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // When the flag is already set, an ad was taken for showing, and its hidden or
        // display-failed callback opens the next screen instead. So a late load failure does
        // nothing.
        if (!SplashActivity.launchComplete) {
            openNext();
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        openNext();
    }
}

/*
 * Runs when the AppLovin SDK reports that it is initialized. It then creates the main activity's
 * AppLovin interstitial from an ad unit id in the string resources, attaches a
 * MainActivityCallback as its listener and starts the first load.
 */
package app.launcher.misc;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public final MainActivity activity;

    public AppLovinInitListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        boolean adsShown = MainActivity.sAdsShown;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // showInterstitialThen and the Google failure fallback both check this field for null
        // before using it.
        mainActivity.maxInterstitial = new MaxInterstitialAd(
                mainActivity.getString(2131886388),
                mainActivity
        );
        // MainActivityCallback receives load, display and hide events; it retries failed loads and
        // reloads after each display.
        mainActivity.maxInterstitial.setListener(new MainActivityCallback(mainActivity, 6));
        mainActivity.maxInterstitial.loadAd();
    }
}

/*
 * Acts as the launch screen and decides where the app goes next. If the "apply_policy" flag is
 * unset, it hands off to ActivityPolicy. Otherwise it initializes AppLovin and checks ad consent
 * through the UMP ConsentInformation held by consentManager. With consent already allowing ads, it
 * loads an AdMob interstitial with a 6 second fallback. The paths end in openNextScreen, which
 * sets the static launchComplete flag and opens IntroActivity or MainActivity depending on whether
 * "set_language" is stored. IronSource and AppLovin loaders also route their results through
 * SplashAdListener.
 */
package com.dortanix.iphonelauncher.p019ui.splash;

import app.compat.MultiTypeWrapper;

import app.dispatch.TaskRunnable;

import app.receiver.CallbackAdapter;

import app.ads.ConsentListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import app.launcher.misc.AdLoadCallback;

import app.watchface2.WidgetRenderer;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p018rm.MyApp;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.IntroActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import sdkinit.SdkInitCallback;

import splash.SplashAdListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends Activity {

    /**
     * Static, so it is shared across instances: onCreate resets it to false and openNextScreen
     * sets it to true.
     */
    public static boolean launchComplete;
    public MaxInterstitialAd interstitialAd;
    public MultiTypeWrapper consentManager;
    /**
     * Created once per activity, so the delayed post in loadAdMobAd schedules this same instance.
     */
    public final TaskRunnable delayedOpenTask = new TaskRunnable(this, 14);

    public final void loadIronSourceAd() {
        String appKey = getString(com.dortanix.iphonelauncher.R.string.ironsource_id);
        IronSource.init(this, appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();
        // The interstitial load is requested before the listener is attached.
        IronSource.setInterstitialListener(new SplashAdListener(this));
    }

    public static void loadAppLovinAd(SplashActivity activity) {
        String appLovinAdId = activity.getString(com.dortanix.iphonelauncher.R.string.applovin_id);
        activity.interstitialAd = new MaxInterstitialAd(appLovinAdId, activity);
        activity.interstitialAd.setListener(new SplashAdListener(activity));
        MaxInterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.loadAd();
        } else {
            activity.openNextScreen();
        }
    }

    public final void loadAdMobAd() {
        // Hands this activity to the application's ad manager before any load is attempted.
        MyApp app = (MyApp) getApplication();
        app.adManager.attach(this);
        SharedPreferences pref = AppUtils.getPreferences(this);
        String language = pref.getString("set_language", "");
        // With no saved language, no ad is requested and openNextScreen goes straight to
        // IntroActivity.
        if (language.isEmpty()) {
            openNextScreen();
        } else {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(com.dortanix.iphonelauncher.R.string.admob_inter_launch), request, new AdLoadCallback(this, 1));
            // Move on even if the ad never arrives
            new Handler().postDelayed(delayedOpenTask, 6000L);
        }
    }

    public final void openNextScreen() {
        launchComplete = true;
        SharedPreferences pref = AppUtils.getPreferences(this);
        Intent intent;
        // An empty "set_language" value, including the default when the key is missing, means
        // first run and leads to IntroActivity.
        if (pref.getString("set_language", "").isEmpty()) {
            intent = new Intent(this, IntroActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so returning from the next screen does
        // not show it again.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        launchComplete = false;
        // Reads the "sharedpreferences" file directly here, while the language checks go through
        // AppUtils.getPreferences.
        SharedPreferences preferences = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        boolean isApplyPolicy = preferences.getBoolean("apply_policy", false);
        if (!isApplyPolicy) {
            // The activity finishes right away in this branch, so no SDK or consent work starts.
            startActivity(new Intent(this, ActivityPolicy.class));
            finish();
        } else {
            AppLovinSdk.initializeSdk(this, new SdkInitCallback(27));
            consentManager = MultiTypeWrapper.getInstance(getApplicationContext());
            // If consent already allows ads, the AdMob load starts at once. Otherwise a consent
            // info update is requested first, with CallbackAdapter objects as the result and error
            // callbacks.
            if (((ConsentInformation) consentManager.target).canRequestAds()) {
                loadAdMobAd();
            } else {
                MultiTypeWrapper manager = consentManager;
                CallbackAdapter callback = new CallbackAdapter(this, 7);
                // Built with only the activity context, so no debug geography or test device IDs
                // are set.
                ConsentDebugSettings form = new ConsentDebugSettings.Builder(this).build();
                ConsentRequestParameters.Builder builder=new ConsentRequestParameters.Builder();
                builder.setConsentDebugSettings(form);
                            ConsentRequestParameters consentRequest = builder.build();
                ConsentListener listener = new ConsentListener(0, this, callback);
                CallbackAdapter errorCallback = new CallbackAdapter(callback, 1);
                ((ConsentInformation) manager.target).requestConsentInfoUpdate(this, consentRequest, listener, errorCallback);
            }
        }
        // Runs on both branches, including after finish() in the policy branch.
        WidgetRenderer.applySavedLanguage(this);
    }

    /**
     * The two lifecycle overrides forward resume and pause to the IronSource SDK.
     */
    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * Left empty, so the back button does nothing while the splash is showing.
     */
    @Override
    public final void onBackPressed() {
    }

}

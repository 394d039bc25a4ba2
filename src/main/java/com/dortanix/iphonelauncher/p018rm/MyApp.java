/*
 * Application subclass that prepares app-wide state and shows full-screen ads when the app comes
 * back to the foreground. onCreate applies the saved language, updates the security provider and
 * builds a TLS 1.2 context, registers itself for activity and process lifecycle events, creates
 * the shared AdManager, stores a value derived from the signing certificate, and initializes
 * Mobile Ads only when consent allows ad requests. onActivityStarted records the latest started
 * activity, and onStateChanged uses that activity on a process resume. setAppList keeps its own
 * list of AppEntry copies of the launcher items.
 */
package com.dortanix.iphonelauncher.p018rm;

import model.AppEntry;

import admanager.AdManager;
import admanager.InterstitialCallback;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.compat.MultiTypeWrapper;
import app.watchface2.WidgetRenderer;

import com.bumptech.glide.ImageUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.ump.ConsentInformation;
import com.google.android.gms.security.ProviderInstaller;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p019ui.ActivityApplyTheme;
import com.dortanix.iphonelauncher.p019ui.language.LanguageActivity;
import com.dortanix.iphonelauncher.p019ui.layout.ActivityChangeLayout;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.DoubleTapActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.HideNavigationActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.NativeManager;
import com.dortanix.iphonelauncher.p019ui.main.meme.UtilitiesActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;
import com.dortanix.iphonelauncher.p019ui.splash.ActivityPolicy;
import com.yalantis.ucrop.UCropActivity;

import scoring.ItemScorer;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.SSLContext;

public class MyApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Static, so every component reads the same value; it stays empty when the package lookup
     * throws or no signature is present, because the exception is swallowed.
     */
    public static String signatureText = "";

    static {
        // Runs when the class is initialized, so the native library is loaded before onCreate
        // executes; a failed load throws at that point.
        System.loadLibrary("ndkexample");
    }

    public AdManager adManager;
    /**
     * Written by onActivityStarted and read by onStateChanged; nothing in this class clears it.
     */
    public Activity currentActivity;

    /**
     * Null until setAppList is first called.
     */
    public ArrayList<AppEntry> appItems;
    @Override
    public final void onCreate() {
        super.onCreate();
        WidgetRenderer.applySavedLanguage(this);

        try {
            // Any failure here or in the TLS setup below is only logged, so startup continues
            // either way.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext instance = SSLContext.getInstance("TLSv1.2");
            // Null arguments select the default key managers, trust managers and random source.
            instance.init(null, null, null);
            instance.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Assigned before onCreate returns, which is before any activity starts, so
        // onActivityStarted can read adManager without a null check.
        this.adManager = new AdManager(this);

        try {
            Signature[] signatures;
            // GET_SIGNATURES fills packageInfo.signatures; only the first certificate is used.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null && (signatures = packageInfo.signatures) != null && signatures.length > 0) {
                signatureText = NativeManager.getText(ImageUtils.describeCertificate(signatures[0].toByteArray()));
            }
        } catch (Exception unused) {}

        // When consent does not allow ad requests, the Mobile Ads SDK is not initialized here.
        if(((ConsentInformation) MultiTypeWrapper.getInstance(this).target).canRequestAds()){
            MobileAds.initialize(this);
        }
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Acts only when the whole process resumes, that is when the app returns to the
        // foreground, and only while MainActivity.sAdsShown is false.
        if (event == Lifecycle.Event.ON_RESUME && !MainActivity.sAdsShown) {
            Activity currentActivity1 = this.currentActivity;
            // Only these activity types trigger an ad on return. Any other foreground activity,
            // MainActivity included, gets nothing.
            if (currentActivity1 instanceof LanguageActivity || currentActivity1 instanceof ActivityApplyTheme || currentActivity1 instanceof ActivityChangeLayout
                    || currentActivity1 instanceof HideNavigationActivity || currentActivity1 instanceof ActivityPolicy || currentActivity1 instanceof DoubleTapActivity
                    || currentActivity1 instanceof UtilitiesActivity || currentActivity1 instanceof WallpaperActivity || currentActivity1 instanceof UCropActivity) {

                ItemScorer scorer = new ItemScorer(8);
                AdManager adManager1 = this.adManager;
                // Prevents a second show while one ad is already on screen.
                if (adManager1.isShowingAd) return;

                // A loaded ad is only shown while it is younger than four hours
                if (adManager1.fullScreenAd != null && (new Date().getTime() - adManager1.loadTime < 14400000)) {
                    // The callback is attached before show so that dismissal and failure events
                    // reach the manager. The 4-hour limit is 4 × 60 × 60 × 1000 = 14400000 ms, so
                    // an ad loaded 5 hours ago falls through to loadAd instead.
                    adManager1.fullScreenAd.setFullScreenContentCallback(new InterstitialCallback(adManager1, scorer, currentActivity1));
                    // Set before show. While the flag is true, onActivityStarted does not replace
                    // currentActivity, so the ad's own activity is never recorded.
                    adManager1.isShowingAd = true;
                    adManager1.fullScreenAd.show(currentActivity1);
                } else {
                    // With no ad, or an expired one, a new ad is only requested; nothing is shown
                    // on this resume.
                    adManager1.loadAd(currentActivity1);
                }
            }
        }
    }




    /**
     * Sets app list.
     *
     * @param appList the app list
     */
    public final void setAppList(ArrayList<AppItem> appList) {
        // The list is created on the first call and cleared on later calls, so each call replaces
        // the contents. An empty input leaves an empty list, and a null input throws when the loop
        // starts.
        if (this.appItems == null) {
            this.appItems = new ArrayList<>();
        } else {
            this.appItems.clear();
        }
        for (AppItem appitem : appList) {
            ArrayList<AppEntry> arrayList = this.appItems;
            // Each AppItem is copied field by field into a new AppEntry, keeping the input order.
            AppEntry appEntry = new AppEntry();
            appEntry.label = appitem.getLabel();
            appEntry.labelChange = appitem.getLabelChange();
            appEntry.packageName = appitem.getPackageName();
            appEntry.image = appitem.getImage();
            appEntry.className = appitem.getClassName();
            appEntry.pathIcon = appitem.getPathIcon();
            appEntry.appIconChange = appitem.getAppIconChange();
            appEntry.category = appitem.getCategory();
            arrayList.add(appEntry);
        }

    }


    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        AdManager adManager = this.adManager;
        // While an ad is showing, newly started activities do not overwrite the activity that was
        // underneath it.
        if (!adManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Applies the saved language again after every configuration change, the same call made in
        // onCreate.
        WidgetRenderer.applySavedLanguage(this);
    }

}

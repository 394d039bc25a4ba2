/*
 * Gathers the main activity's callbacks into one class: gallery load results, activity results
 * from the layout picker or home settings, dialog cancels, and IronSource and AppLovin
 * interstitial events. Every handler works on fields of the shared MainActivity, such as
 * pendingCount, pageIndex, the ad objects and the page views. The pendingCount value set before a
 * launch tells onActivityResult what to do: 10 after opening home settings, 20 after the layout
 * picker. When an interstitial closes or fails to show, runPendingCallback runs for the activity
 * and another ad is requested.
 */
package app.launcher.misc;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.dortanix.iphonelauncher.p019ui.ActivityApplyTheme;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.utils.LoadCallback;

import app.allapps.AllAppsDialog;
import app.applist.AppListView;
import app.dialog.DialogCallback;
import app.dispatch.TaskRunnable;
import app.drawer.AppDrawerPage;
import app.firstpage.FirstPageView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class MainActivityCallback
        implements ActivityResultCallback,
        LoadCallback,
        DialogCallback,
        SettingResultCallback,
        InterstitialListener,
        MaxAdListener {

    public final MainActivity activity;
    /**
     * Only onCancel behaves differently by mode: 2 goes to the home screen and any other value
     * opens home settings.
     */
    public final int mode;

    public MainActivityCallback(MainActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArrayList items, ArrayList photos) {
        MainActivity activity = this.activity;
        // The lists are stored even when no page is attached, so a page opened later by
        // LayoutSwitcher finds items non-null and skips a new scan.
        activity.items = items;
        activity.photos = photos;

        // Only the page currently attached to the root layout receives the new list.
        FirstPageView firstPageView = activity.firstPage;
        // The checks run in a fixed order and stop at the first attached page, so at most one page
        // is filled per load.
        if (firstPageView != null && (activity.rootLayout.indexOfChild(firstPageView) != -1)) {
            firstPageView.populate(activity.items, activity.photos);
            return;
        }

        AllAppsDialog overlayView = activity.overlayView;
        if (overlayView != null && (activity.rootLayout.indexOfChild(overlayView) != -1)) {
            overlayView.setAllApp(activity.items);
            return;
        }

        AppDrawerPage introView = activity.introView;
        if (introView != null && (activity.rootLayout.indexOfChild(introView) != -1)) {
            introView.populate(activity.items, activity.rootLayout, activity);
            return;
        }

        AppListView nativeBanner = activity.nativeBanner;
        if (nativeBanner != null && (activity.rootLayout.indexOfChild(nativeBanner) != -1)) {
            nativeBanner.setAllApp(activity.items);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult res = (ActivityResult) result;
        MainActivity a = this.activity;
        int code = a.pendingCount;
        // Code 10 comes from the settings launch in onCancel, and the task ends whatever the
        // result. Code 20 with RESULT_OK comes from the layout picker. Any other combination does
        // nothing.
        if (code == 10) {
            a.finishAndRemoveTask();
        } else if (res.getResultCode() == Activity.RESULT_OK && code == 20) {
            Intent intent = new Intent(a, ActivityApplyTheme.class);
            a.startActivity(intent);
            a.finish();
        }
    }

    @Override
    public void onConfirm() {
        switch (this.mode) {
            default: {
                break;
            }
        }
    }

    @Override
    public void onCancel() {
        switch (this.mode) {
            case 2: {
                Intent homeIntent = new Intent("android.intent.action.MAIN");
                homeIntent.addCategory("android.intent.category.HOME");
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(homeIntent);
                this.activity.finishAndRemoveTask();
                break;
            }
            default: {
                MainActivity a = this.activity;
                // Code 10 makes the next onActivityResult finish the activity and remove its task
                // when the settings screen returns.
                a.pendingCount = 10;
                Intent settingsIntent = new Intent("android.settings.HOME_SETTINGS");
                a.pickerLauncher.launch(settingsIntent);
                break;
            }
        }
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // A close and a show failure are handled the same way: the deferred action resumes and the
        // next IronSource ad is requested, which showInterstitialThen checks with
        // isInterstitialReady.
        MainActivity.runPendingCallback(this.activity);
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        MainActivity.runPendingCallback(this.activity);
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // pageIndex holds the AppLovin failed-load count here; a successful load resets it, so the
        // next failure again waits 2 seconds.
        this.activity.pageIndex = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        MainActivity a = this.activity;
        // Example: the first failure gives count 1 and a 2 s delay, and the third gives 8 s. From
        // the sixth failure on, the exponent stays at 6, so every later retry waits 64 s.
        int retryCount = a.pageIndex + 1;
        a.pageIndex = retryCount;

        // Retry with exponential backoff, capped at 64 seconds.
        long retryDelayMillis = TimeUnit.SECONDS.toMillis(
                (long) Math.pow(2.0, Math.min(6, retryCount))
        );
        a.handler.postDelayed(new TaskRunnable(this, 8), retryDelayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Hidden and display-failed events are handled the same way: the deferred action resumes,
        // then the ad reloads if the interstitial object exists.
        MainActivity a = this.activity;
        MainActivity.runPendingCallback(a);
        MaxInterstitialAd ad2 = a.maxInterstitial;
        if (ad2 != null) {
            ad2.loadAd();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MainActivity a = this.activity;
        MainActivity.runPendingCallback(a);
        MaxInterstitialAd ad2 = a.maxInterstitial;
        if (ad2 != null) {
            ad2.loadAd();
        }
    }

    // Shows the first available interstitial and keeps the intent as pending;
    // without any ready ad the intent is started right away.
    public void showInterstitialThen(Intent intent) {
        // Google is checked first, then IronSource, then AppLovin. pendingIntent is stored only on
        // paths that show an ad; when nothing is ready, the intent starts directly and is not
        // stored.
        InterstitialAd ad = this.activity.googleInterstitial;
        if (ad != null) {
            this.activity.pendingIntent = intent;
            ad.show(this.activity);
        } else if (IronSource.isInterstitialReady()) {
            this.activity.pendingIntent = intent;
            IronSource.showInterstitial();
        } else {
            MaxInterstitialAd ad2 = this.activity.maxInterstitial;
            if (ad2 == null || !ad2.isReady()) {
                this.activity.startActivity(intent);
            } else {
                this.activity.pendingIntent = intent;
                this.activity.maxInterstitial.showAd();
            }
        }
    }
}

/*
 * Hosts the launcher's main screen: a SettingsMenuView fills a RelativeLayout root, and views such
 * as the FirstPageView, AllAppsDialog, AppDrawerPage and AppListView appear as children of that
 * root and are removed by the back key in a fixed order. onCreate sets up three interstitial ad
 * sources. showInterstitial stores a LayoutSwitcher in pendingCallback and shows the first ready
 * ad, and runPendingCallback later runs that callback and starts pendingIntent. The shared
 * MyApp.appItems list decides whether requestStoragePermission shows a dialog, is handed to
 * scanGallery's background loader, and is cleared in onDestroy.
 */
package com.dortanix.iphonelauncher.p019ui.main;

import app.receiver.BaseActivity;

import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;

import app.drawer.AppDrawerPage;
import app.drawer.BackPressHost;

import app.allapps.AllAppsDialog;

import app.dispatch.DispatchRunnable;
import app.dispatch.TaskRunnable;

import app.launcher.misc.ActionClickListener;
import app.launcher.misc.AdLoadCallback;
import app.launcher.misc.AppLovinInitListener;
import app.launcher.misc.DismissDialogListener;
import app.launcher.misc.LayoutSwitcher;
import app.launcher.misc.MainActivityCallback;
import app.launcher.misc.MainFinishCallback;
import app.launcher.misc.ViewRemovalRunnable;

import app.main.SettingsMenuView;

import app.compat.MultiTypeWrapper;

import androidx.core.content.ContextCompat;

import app.firstpage.FirstPageView;

import app.applist.AppListView;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.ironsource.mediationsdk.IronSource;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p018rm.MyApp;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNativeExit;
import com.dortanix.iphonelauncher.utils.AppListLoader;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends BaseActivity implements BackPressHost {
    /**
     * Request code for the image pick; onActivityResult answers it by starting a square crop.
     */
    private static final int REQ_PICK_IMAGE = 3;
    /**
     * Same value that UCrop's start(Activity) uses, so the crop result arrives here.
     */
    private static final int REQ_UCROP = 69;
    public final Handler handler = new Handler();

    public RelativeLayout rootLayout;
    public SettingsMenuView settingsView;
    public AppDrawerPage introView;
    public AllAppsDialog overlayView;
    public FirstPageView firstPage;
    public ArrayList photos, items;

    /**
     * Callback waiting on an interstitial: set by showInterstitial, then run and cleared by
     * runPendingCallback.
     */
    public LayoutSwitcher pendingCallback = null;
    public int pendingCount;

    /**
     * Started by runPendingCallback when non-null; showInterstitial clears it whenever an ad is
     * actually shown.
     */
    public Intent pendingIntent;
    public InterstitialAd googleInterstitial;
    public MaxInterstitialAd maxInterstitial;
    public String cropOutputPath;
    public AppListView nativeBanner;
    public int pageIndex;
    /**
     * Static, so it is shared by all instances; onCreate resets it to false.
     */
    public static boolean sAdsShown;

    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new MainActivityCallback(this, 0));

    /**
     * Returns false with no UI when MyApp.appItems already has entries. Otherwise it shows a
     * dialog and returns true: a notice handled by callback code 3 when this app is not the
     * default launcher, or else a permission notice handled by code 2.
     */
    public final boolean requestStoragePermission() {
        MyApp application = (MyApp) getApplication();
        // Created lazily so the size check below cannot hit a null list.
        if (application.appItems == null) {
            application.appItems = new ArrayList<>();
        }
        if (application.appItems.size() != 0) {
            return false;
        }

        if (!AppUtils.isDefaultLauncher(this)) {
                Dialog dialog = new ConfirmDialog(this,
                        getString(R.string.disable_iphone_default_launcher_title),
                        getString(R.string.disable_iphone_default_launcher_msg),
                        getString(R.string.ok),
                        new MainActivityCallback(this, 3));
                dialog.show();
                return true;
        }

        Dialog dialog = new ConfirmDialog(this, getString(R.string.dialog_need_permission_title),
                getString(R.string.dialog_need_permission_msg), getString(R.string.ok),
                new MainActivityCallback(this, 2));
        dialog.show();
        return true;
    }

    public final void loadInterstitialAd() {
        MultiTypeWrapper consentInformation = MultiTypeWrapper.getInstance(this);
        // The wrapper's target is cast to ConsentInformation, and without consent to request ads
        // nothing is loaded.
        if (!((ConsentInformation) consentInformation.target).canRequestAds())
            return;

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and its outcome goes to AdLoadCallback with code 0.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_ad),
                adRequest, new AdLoadCallback(this, 0));

    }

    /**
     * Shows a LoadingDialog, then runs AppListLoader on a new thread with the shared appItems
     * list, two empty path lists, callback code 1 and the dialog; any exception while starting is
     * swallowed.
     */
    public final void scanGallery() {
        MyApp application = (MyApp) getApplication();
        if (application.appItems == null) {
            application.appItems = new ArrayList<>();
        }
        ArrayList listItem = application.appItems;
        MainActivityCallback callback = new MainActivityCallback(this, 1);
        try {
            final LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            ArrayList imgPaths = new ArrayList<>();
            ArrayList galleryPaths = new ArrayList<>();
            Runnable runnable = new AppListLoader(this, listItem, imgPaths, galleryPaths, callback, dialog);
            new Thread(runnable).start();
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation because the flag is static and would otherwise carry over from
        // an earlier instance.
        sAdsShown = false;
        rootLayout = new RelativeLayout(this);
        SettingsMenuView menuView = new SettingsMenuView(this, null);
        try {
            // Inflate the settings menu layout into the view itself
            View.inflate(menuView.getContext(), 2131558457, menuView);
            menuView.bindViews();
        } catch (Exception ignored) {

        }
        settingsView = menuView;
        rootLayout.addView(settingsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);

        settingsView.setSettingResult(new MainActivityCallback(this, 4));

        Intent intent = getIntent();
        // onCreate runs the app-list and permission check only when the activity is launched with
        // goto_home set.
        if (intent != null && intent.getBooleanExtra("goto_home", false)) {
            requestStoragePermission();

        }
        loadInterstitialAd();
        // The MAX mediation provider is set before initializeSdk, whose completion goes to
        // AppLovinInitListener.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinInitListener(this));

        // The same key is passed for the interstitial and the banner units.
        IronSource.init(this, getString(R.string.lick_video_ad_id), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(this, getString(R.string.lick_video_ad_id), IronSource.AD_UNIT.BANNER);
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new MainActivityCallback(this, 5));

        new Handler().postDelayed(new TaskRunnable(this, 4), 1000);
    }

    /**
     * Tries the sources in a fixed order, AdMob, then IronSource, then MAX, and shows only the
     * first one that is ready. When an ad is shown, the callback stays in pendingCallback for
     * runPendingCallback; when none is ready, it runs at once.
     */
    public static void showInterstitial(MainActivity activity, LayoutSwitcher callback) {
        activity.pendingCallback = callback;
        if (activity.googleInterstitial != null) {
            activity.pendingIntent = null;
            activity.googleInterstitial.show(activity);
        } else if (IronSource.isInterstitialReady()) {
            activity.pendingIntent = null;
            IronSource.showInterstitial();
        } else if (activity.maxInterstitial != null && activity.maxInterstitial.isReady()) {
            activity.pendingIntent = null;
            activity.maxInterstitial.showAd();
        } else {
            callback.showPage();
        }
    }


    /**
     * Runs and clears the pending callback, then starts pendingIntent if one is set.
     */
    public static void runPendingCallback(MainActivity activity) {
        if (activity.pendingCallback != null) {
            activity.pendingCallback.showPage();
            activity.pendingCallback = null;
        }
        if (activity.pendingIntent != null) {
            activity.startActivity(activity.pendingIntent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are dropped for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQ_PICK_IMAGE) {
            // Naming the file by the current time in milliseconds gives each crop its own file in
            // the icon directory.
            cropOutputPath = LauncherUtils.getIconDir(this) + "/" + System.currentTimeMillis() + ".jpg";
            // Crops to a 1:1 square no larger than 400 by 400 pixels, and the result comes back
            // with REQ_UCROP.
            UCrop.of(data.getData(), Uri.fromFile(new File(cropOutputPath)))
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(400, 400)
                    .start(this);
        } else if (requestCode == REQ_UCROP) {
            // The cropped icon is used only while the drawer page is still attached. loaded is
            // set before the worker thread starts.
            if (introView != null && rootLayout.indexOfChild(introView) != -1) {
                AppDrawerPage page = introView;
                page.loaded = true;
                new Thread(new DispatchRunnable(11, page, cropOutputPath)).start();
                Toast.makeText(page.getContext(), 2131886178, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each press handles only the first attached layer, in the order firstPage, overlayView,
     * introView, nativeBanner: that layer fades over 300 ms and is then handled by
     * ViewRemovalRunnable with code 0 to 3. If none is attached to the root, an exit dialog opens.
     */
    @Override
    public final void onBackPressed() {
        // Nếu firstPage đang hiển thị → ẩn nó
        if (firstPage != null && rootLayout.indexOfChild(firstPage) != -1) {
            firstPage.animate().alpha(0f).setDuration(300)
                    .withEndAction(new ViewRemovalRunnable(this, 0))
                    .start();
            return;
        }

        // Nếu overlayView đang hiển thị → ẩn nó
        if (overlayView != null && rootLayout.indexOfChild(overlayView) != -1) {
            overlayView.animate().alpha(0f).setDuration(300)
                    .withEndAction(new ViewRemovalRunnable(this, 1))
                    .start();
            return;
        }

        // Nếu introView đang hiển thị → ẩn nó
        if (introView != null && rootLayout.indexOfChild(introView) != -1) {
            // Nếu banner đang hiển thị → ẩn nó
            if (introView.banner != null &&
                    introView.container.indexOfChild(introView.banner) != -1) {
                // The drawer page's banner is closed first, so a second press is needed to fade
                // out the page itself.
                introView.hideBanner();
                return;
            }
            introView.animate().alpha(0f).setDuration(300)
                    .withEndAction(new ViewRemovalRunnable(this, 2))
                    .start();
            return;
        }

        if (nativeBanner != null && rootLayout.indexOfChild(nativeBanner) != -1) {
            nativeBanner.animate().alpha(0f).setDuration(300)
                    .withEndAction(new ViewRemovalRunnable(this, 3))
                    .start();
            return;
        }

        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_exit);
        ViewNativeExit viewNative = dialog.findViewById(R.id.native_banner);
        viewNative.setActivity(this);
        dialog.findViewById(R.id.btnYes).setOnClickListener(new ActionClickListener(1, this, dialog));
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new DismissDialogListener(dialog,1));
        dialog.show();
        // The dialog takes 90 percent of the screen width, e.g. 1080 px gives 972 px, and its
        // height wraps the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);;

    }

    /**
     * Clears and drops the shared appItems list only if the settings view was created, so the next
     * requestStoragePermission check sees no entries. It also destroys the MAX ad and asks the
     * system for the home screen, ignoring any failure to start it.
     */
    @Override
    public final void onDestroy() {
        if (settingsView != null) {
            MyApp application = (MyApp) getApplication();
            if (application.appItems != null) {
                application.appItems.clear();
                application.appItems = null;
            }
        }
        if (maxInterstitial != null) {
            maxInterstitial.destroy();
        }
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Any dialog the settings menu holds is dismissed whenever the activity stops.
        if (settingsView != null && settingsView.dialog != null) {
            settingsView.dialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // IronSource is told of each pause and resume of this activity.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Read-storage permission is checked only while this app is the default launcher and the
        // device is below API 30. If it is missing, a non-cancelable dialog handled by
        // MainFinishCallback appears on every resume until it is granted.
        if (AppUtils.isDefaultLauncher(this)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Dialog dialog = new ConfirmDialog(this, getString(R.string.request_permission_title),
                            getString(R.string.request_permission_msg), getString(R.string.ok),
                            new MainFinishCallback(this));
                    dialog.setCancelable(false);
                    dialog.show();
                }

            }
        }
    }
}

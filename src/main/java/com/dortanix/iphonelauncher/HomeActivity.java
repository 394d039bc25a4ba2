/*
 * Hosts the launcher's home screen. onCreate builds a HomeLayout inside a root RelativeLayout,
 * starts loading apps on a background thread behind a loading dialog, and registers the broadcast
 * receivers that onDestroy releases. Image picks, crops, voice search and widget binding all
 * return through onActivityResult, where the request code selects the step. Each crop step stores
 * its target file in photoPath, and the crop-result step reads that field back later. onNewIntent
 * closes whichever overlay is open for a MAIN intent, and onPause and onResume arm and cancel a
 * delayed task through the shared handler.
 */
package com.dortanix.iphonelauncher;

import app.launcher.ui.ItemAdapter;
import app.compat.MultiTypeWrapper;
import app.cards.BaseCard;
import app.cards.CityGridCard;
import compat.ReceiverCompat;
import app.dialog.LoadingDialog;
import folder.FolderView;
import app.overlay.FolderOverlay;
import app.overlay.OverlayDismissTask;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import background.ItemInfo;
import app.home.ui.BasePage;
import app.grid.HomePager;
import app.storage.PhotoPickerView;
import app.library.popup.LibraryPopupView;
import app.receiver.DispatchTask;
import app.receiver.HomeEventReceiver;
import app.search.SearchOverlay;
import widgethost.HomeWidgetHost;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortanix.iphonelauncher.broadcast.InstallShortcutReceiver;
import com.dortanix.iphonelauncher.broadcast.UninstallShortcutReceiver;
import com.dortanix.iphonelauncher.utils.AppLoadTask;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class HomeActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int ZERO_DEFAULT = 0;

    /**
     * Destination file of the crop started last. The pick branches of onActivityResult set it, and
     * the crop-result branch for code 69 or 299 reads it, so it must keep its value between the
     * two results.
     */
    public String photoPath;
    /**
     * cropMode selects the crop shape for codes 3 and 301; its values are traced where
     * onActivityResult reads it.
     */
    public int cropMode, pendingCount;
    /**
     * resumed is true between onResume and onPause; created becomes true only as the last step of
     * onCreate.
     */
    public boolean resumed, created;
    /**
     * Kept by the settings receiver from SCREEN_ON and SCREEN_OFF; the activity starts with the
     * screen on, and time ticks are handled only while it is.
     */
    public boolean screenOn = true;
    public HomeLayout homeView;
    public LoadingDialog loadingDialog;
    public HomeWidgetHost widgetHost;
    public AppWidgetManager appWidgetManager;
    /**
     * Handed to the home layout in onCreate through setOrgResult.
     */
    public final MultiTypeWrapper resultCallback = new MultiTypeWrapper(this, 2);
    /**
     * Posted 300 ms after onPause and removed in onResume, so it runs only if the activity stays
     * paused that long.
     */
    public final DispatchTask delayedTask = new DispatchTask(this, 0);
    /**
     * The three receivers share one class and differ only by the mode number. notificationReceiver
     * listens through LocalBroadcastManager, and the other two listen through the system.
     */
    public final HomeEventReceiver notificationReceiver = new HomeEventReceiver(this, 0);
    public final HomeEventReceiver packageReceiver = new HomeEventReceiver(this, 1);
    public final HomeEventReceiver settingsReceiver = new HomeEventReceiver(this, 2);
    /**
     * Created in onCreate; onPause and onResume call it without a null check, so they rely on
     * onCreate having run.
     */
    public Handler handler;
    public InstallShortcutReceiver installShortcutReceiver;
    public UninstallShortcutReceiver uninstallShortcutReceiver;

    /**
     * If the provider declares a configure activity, that screen is launched under code 51, and
     * its OK result places the widget in onActivityResult. If launching it throws
     * SecurityException, a short toast is shown instead. Without a configure activity the widget
     * is placed at once. Placement always goes through this activity's homeView, whichever
     * activity is passed in.
     */
    public final void configureWidget(AppCompatActivity activity, int widgetId, AppWidgetProviderInfo appWidgetInfo) {
        if (appWidgetInfo.configure != null) {
            try {
                Intent intent = new Intent("android.appwidget.action.APPWIDGET_CONFIGURE");
                intent.setComponent(appWidgetInfo.configure);
                intent.putExtra("appWidgetId", widgetId);
                activity.startActivityForResult(intent, 51);
            } catch (SecurityException ignored) {
                Toast.makeText(activity, 2131886226, 0).show();
            }
        } else {
            homeView.onWidgetBound(widgetId);
        }
    }

    /**
     * Offers JPEG or PNG through a chooser. The result comes back to onActivityResult under the
     * given code, where 3, 300, 301 and 302 go on to start a crop.
     */
    public final void pickImage(int requestCode) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT")
                .setType("image/*")
                .addCategory("android.intent.category.OPENABLE");

        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        startActivityForResult(Intent.createChooser(intent, getString(2131886127)), requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 53 and 52 need only a success result and no data, so they are handled before the
        // null-data check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 53) {
                homeView.launchPendingApp();
                return;
            }
            if (requestCode == 52) {
                homeView.onDropFinished();
                if (homeView != null) homeView.refreshWeather();
                return;
            }
        }
        // A canceled result that carries a widget id frees that id in the host. Every result that
        // is not OK ends here.
        if (resultCode != RESULT_OK) {
            if (resultCode == 0 && data != null) {
                int widgetId = data.getIntExtra("appWidgetId", -1);
                if (widgetId != -1 && widgetHost != null) widgetHost.deleteAppWidgetId(widgetId);
            }
            return;
        }
        // Every branch below reads data, so a successful result without it is dropped.
        if (data == null) return;

        // Only the first recognizer match is used, and it is placed in the search field.
        if (requestCode == 1) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results == null || results.size() == 0) return;
            String text = results.get(0);
            if (text != null) homeView.getViewSearch().setTextSearch(text);
            return;
        }

        // Codes 3 and 301 differ only in the folder: 301 saves under Background and 3 under photo.
        // Each folder is created if it is missing, and the file is named by the current time in
        // milliseconds.
        if (requestCode == 3 || requestCode == 301) {
            String fileName = System.currentTimeMillis() + ".jpg";
            String dirPath;
            if (requestCode == 301) {
                dirPath = LauncherUtils.getAppDataPath(this) + "/Background";
                File dir = new File(dirPath);
                if (!dir.exists()) dir.mkdirs();
            } else {
                dirPath = LauncherUtils.getAppDataPath(this) + "/photo";
                File dir = new File(dirPath);
                if (!dir.exists()) dir.mkdirs();
            }
            photoPath = dirPath + "/" + fileName;
            // For example, cropMode 8 gives a 1107:512 crop capped at 900 by 900 px. cropMode 16
            // keeps 1:1 but raises the cap to 900. Any other value gives 1:1 capped at 512.
            int aspectX = 1, aspectY = 1, size = 512;
            if (cropMode == 8) {
                aspectX = 1107;
                aspectY = 512;
                size = 900;
            } else if (cropMode == 16) {
                size = 900;
            }
            // start(this) without a code returns under UCrop's default request code, 69, which is
            // handled below.
            UCrop.of(data.getData(), Uri.fromFile(new File(photoPath)))
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(size, size)
                    .start(this);
            return;
        }

        // Avatar crops are square and capped at 150 by 150 px.
        if (requestCode == 302) {
            String dirPath = LauncherUtils.getAppDataPath(this) + "/Avatar";
            File dir = new File(dirPath);
            if (!dir.exists()) dir.mkdirs();
            photoPath = dirPath + "/" + System.currentTimeMillis() + ".jpg";
            UCrop.of(data.getData(), Uri.fromFile(new File(photoPath)))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(150, 150)
                    .start(this);
            return;
        }

        // This crop passes code 299 instead of the default. Its result therefore takes the 299
        // path below and reaches basePage.onImageSelected directly when the page is attached.
        if (requestCode == 300) {
            String dirPath = LauncherUtils.getAppDataPath(this) + "/AvatarCountdown";
            File dir = new File(dirPath);
            if (!dir.exists()) dir.mkdirs();
            photoPath = dirPath + "/" + System.currentTimeMillis() + ".jpg";
            UCrop.of(data.getData(), Uri.fromFile(new File(photoPath)))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(400, 400)
                    .start(this, 299);
            return;
        }

        // Both crop results read photoPath rather than the returned data. The target is chosen in
        // this order: a CityGridCard being edited, then an attached basePage, then the settings
        // panel.
        if (requestCode == 69 || requestCode == 299) {
            String path = photoPath;
            if (path == null) return;
            BaseCard widgetView = homeView.activeWidgetView;
            if (widgetView instanceof CityGridCard) {
                CityGridCard cityGridCard = (CityGridCard) widgetView;
                cityGridCard.cities.add(path);
                cityGridCard.adapter.notifyItemInserted(cityGridCard.cities.size() - 1);
                // The card's follow-up task runs 500 ms after the insert. activeWidgetView is then
                // cleared so a later crop is not added to this card again.
                new Handler().postDelayed(new DispatchTask(cityGridCard, 18), 500L);
                homeView.activeWidgetView = null;
                return;
            }
            BasePage popup = homeView.basePage;
            // basePage counts only while it is a child of rlAll; a detached page falls through to
            // the settings panel.
            if (popup != null && homeView.rlAll.indexOfChild(popup) != -1) {
                if (requestCode == 299) {
                    homeView.basePage.onImageSelected(path);
                    return;
                }
                BasePage page = homeView.basePage;
                // On one tab the image becomes a colour choice wrapped in an ItemInfo. On another
                // it is selected and appended to the adapter's list, if an adapter exists. Any
                // other tab ignores the image.
                if (page.selectedTab == 2131886137) {
                    page.onColorPicked(0, new ItemInfo(null, path));
                    return;
                } else if (page.selectedTab != 2131886135) {
                    return;
                } else {
                    page.onImageSelected(path);
                    ItemAdapter itemAdapter = page.adapter;
                    if (itemAdapter == null) return;
                    itemAdapter.items.add(path);
                    itemAdapter.notifyItemInserted(itemAdapter.items.size() - 1);
                    return;
                }
            }
            // Anything else goes to the settings panel cast to PhotoPickerView. If the panel is
            // not one, or the call throws, the image is dropped without notice.
            try {
                ((PhotoPickerView) homeView.settingsPanel).addPhoto(path);
            } catch (Exception ignored) {}
            return;
        }

        // Code 50 comes from binding a widget. The flow goes on through configureWidget, whose
        // configure screen returns code 51, and onWidgetBound places the widget.
        if (requestCode == 50) {
            int widgetId = data.getIntExtra("appWidgetId", -1);
            configureWidget(this, widgetId, appWidgetManager.getAppWidgetInfo(widgetId));
        } else if (requestCode == 51) {
            homeView.onWidgetBound(data.getIntExtra("appWidgetId", -1));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is passed wholly to the home layout. super is not called, so Back never finishes
        // the activity.
        HomeLayout homeView = this.homeView;
        if (homeView != null) homeView.handleBack();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window transitions are cleared, and their fade set to zero, before super.onCreate.
        getWindow().setExitTransition(null);
        getWindow().setEnterTransition(null);
        getWindow().setAllowReturnTransitionOverlap(false);
        getWindow().setAllowEnterTransitionOverlap(false);
        getWindow().setTransitionBackgroundFadeDuration(0L);
        super.onCreate(savedInstanceState);

        // The navigation bar height is cached in preferences. When the cache holds 0, the height
        // is read from the platform dimen and stored. If that dimen is absent, 0 is stored, so the
        // lookup repeats on the next start.
        int navSize = getSharedPreferences("sharedpreferences", 0).getInt("size_navi", 0);
        if (navSize == 0) {
            Resources res = getResources();
            int navBarId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (navBarId > 0) navSize = res.getDimensionPixelSize(navBarId);
            getSharedPreferences("sharedpreferences", 0).edit().putInt("size_navi", navSize).apply();
        }

        AppUtils.applyNavigationBarVisibility(this);
        // The status bar is fully transparent; the navigation bar colour has an alpha of 1 out of
        // 255, so it is almost transparent.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(Color.parseColor("#01ffffff"));
        loadingDialog = new LoadingDialog(this);
        RelativeLayout rlAll = new RelativeLayout(this);
        homeView = new HomeLayout(this);
        homeView.setOrgResult(resultCallback);
        HomeLayout homeView = this.homeView;
        LoadingDialog loadingDialog = this.loadingDialog;
        // The dialog is shown before the loader thread starts. AppLoadTask receives the empty
        // list, the layout and onLoaded.
        loadingDialog.show();
        Context ctx = homeView.getContext().getApplicationContext();
        PageController2 onLoaded = new PageController2(homeView, 8);
        ArrayList cachedApps = new ArrayList();
        new Thread(new AppLoadTask(ctx, cachedApps, homeView, onLoaded, 0)).start();
        // rlAll is given to the layout before the layout is added to it and set as content. The
        // overlay checks elsewhere test membership in rlAll.
        this.homeView.setRlAll(rlAll);
        rlAll.addView(this.homeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rlAll);

        // One filter covers wallpaper, clock, screen state and the app's own setting broadcast,
        // all handled by settingsReceiver.
        IntentFilter wallpaperFilter = new IntentFilter("android.intent.action.SET_WALLPAPER");
        wallpaperFilter.addAction("android.intent.action.WALLPAPER_CHANGED");
        wallpaperFilter.addAction("android.intent.action.TIME_SET");
        wallpaperFilter.addAction("android.intent.action.TIME_TICK");
        wallpaperFilter.addAction("android.intent.action.SCREEN_ON");
        wallpaperFilter.addAction("android.intent.action.SCREEN_OFF");
        wallpaperFilter.addAction("com.dortanix.iphonelauncher.setting_change");

        IntentFilter packageFilter = new IntentFilter();
        // Package broadcasts carry a package: data URI, so the filter needs that scheme to match
        // them.
        packageFilter.addDataScheme("package");
        packageFilter.addAction("android.intent.action.PACKAGE_CHANGED");
        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");

        installShortcutReceiver = new InstallShortcutReceiver(this);
        uninstallShortcutReceiver = new UninstallShortcutReceiver(this);

        // From API 33 a runtime receiver must declare whether it is exported. The shortcut
        // receivers are exported, but only senders holding the matching permission reach them.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.registerSettingsReceiver(this, this.settingsReceiver, wallpaperFilter);
            ReceiverCompat.registerPackageReceiver(this, this.packageReceiver, packageFilter);
            registerReceiver(installShortcutReceiver, new IntentFilter("com.android.launcher.action.INSTALL_SHORTCUT"), "com.android.launcher.permission.INSTALL_SHORTCUT", null, Context.RECEIVER_EXPORTED);
            registerReceiver(uninstallShortcutReceiver, new IntentFilter("com.android.launcher.action.UNINSTALL_SHORTCUT"), "com.android.launcher.permission.UNINSTALL_SHORTCUT", null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.settingsReceiver, wallpaperFilter);
            registerReceiver(this.packageReceiver, packageFilter);
            registerReceiver(installShortcutReceiver, new IntentFilter("com.android.launcher.action.INSTALL_SHORTCUT"), "com.android.launcher.permission.INSTALL_SHORTCUT", null);
            registerReceiver(uninstallShortcutReceiver, new IntentFilter("com.android.launcher.action.UNINSTALL_SHORTCUT"), "com.android.launcher.permission.UNINSTALL_SHORTCUT", null);
        }

        // This receiver is registered only with LocalBroadcastManager, so it hears only broadcasts
        // sent through that manager inside the app.
        if (!notificationReceiver.isOrderedBroadcast()) {
            IntentFilter notifFilter = new IntentFilter();
            notifFilter.addAction("com.dortanix.iphonelauncher.change_notification");
            LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, notifFilter);
        }

        // Set up after the receivers. onStart and onResume start listening only if widgetHost has
        // been assigned.
        appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        widgetHost = new HomeWidgetHost(getApplicationContext(), 1024);
        handler = new Handler();
        created = true;
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing from the app load is cancelled here so that it does not outlive
        // the activity.
        if (loadingDialog.isShowing()) loadingDialog.cancel();
        if (widgetHost != null) widgetHost.stopListening();
        // onCreate registers all five receivers, so all five are released here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        unregisterReceiver(settingsReceiver);
        unregisterReceiver(packageReceiver);
        unregisterReceiver(installShortcutReceiver);
        unregisterReceiver(uninstallShortcutReceiver);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents other than MAIN, and MAIN intents with flag bit 4194304 set, change nothing.
        if (!"android.intent.action.MAIN".equals(intent.getAction())) return;
        if ((intent.getFlags() & 4194304) == 4194304) return;

        HomeLayout homeView = this.homeView;
        if (homeView == null) return;

        // refocus stays true only while nothing has been closed. Each step that closes something
        // clears it, so the fallbacks below act only when no overlay was open.
        boolean refocus = true;
        FolderView folderView = homeView.folderView;
        FolderOverlay gestureHelper = homeView.folderOverlay;
        SearchOverlay searchOverlay = homeView.searchView;

        try {
            if (homeView.basePage != null && homeView.rlAll.indexOfChild(homeView.basePage) != -1) {
                homeView.basePage.close();
                refocus = false;
            }
            if (homeView.editWidgetTop != null && homeView.rlAll.indexOfChild(homeView.editWidgetTop) != -1) {
                homeView.editWidgetTop.dismiss();
                refocus = false;
            }
            if (homeView.editWidgetBottom != null && homeView.rlAll.indexOfChild(homeView.editWidgetBottom) != -1) {
                homeView.editWidgetBottom.dismiss();
                refocus = false;
            }
            if (homeView.folderEditOverlay != null && homeView.indexOfChild(homeView.folderEditOverlay) != -1) {
                homeView.folderEditOverlay.dismiss();
                refocus = false;
            }
            if (homeView.settingsPanel != null && homeView.indexOfChild(homeView.settingsPanel) != -1) {
                homeView.settingsPanel.animateClose(false);
                refocus = false;
            }
            if (homeView.indexOfChild(homeView.widgetPanel) != -1) {
                homeView.widgetPanel.hide();
                refocus = false;
            }
            if (homeView.rlAll.indexOfChild(searchOverlay) != -1) {
                searchOverlay.hide();
                refocus = false;
            }
            // On the last page, a visible apps panel collapses and an attached library popup
            // fades. If neither was showing and nothing earlier closed, the pager moves with
            // pageRight instead.
            if (homeView.currentPage == homeView.pages.size() - 1) {
                HomePager lastPage = homeView.libraryPage;
                boolean hasContent = lastPage.appsPanel.getVisibility() == View.VISIBLE;
                if (hasContent) lastPage.collapse(true);
                if (hasContent) refocus = false;
                LibraryPopupView libraryPopup = homeView.libraryPopup;
                if (libraryPopup != null && homeView.rlAll.indexOfChild(libraryPopup) != -1) {
                    ((PageController2) homeView.libraryPopup.resultCallback).animateFadeIn();
                    refocus = false;
                }
                if (refocus) {
                    homeView.pageRight();
                    refocus = false;
                }
            }
            if (homeView.rlAll.indexOfChild(gestureHelper) != -1) {
                gestureHelper.close(new OverlayDismissTask(gestureHelper, 1));
                refocus = false;
            }
            if (homeView.indexOfChild(folderView) != -1) {
                folderView.closeFolder();
                refocus = false;
            }
            if (homeView.statusMode == RingState.RING) {
                homeView.setStatusView(RingState.DEFAULT);
                refocus = false;
            }
            // With nothing closed and edit mode on, the view scrolls to page 1. Any exception ends
            // the sequence silently and leaves the later overlays open.
            if (refocus && homeView.editMode) {
                homeView.scrollToPage(1, 0);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        handler.postDelayed(delayedTask, 300L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        handler.removeCallbacks(delayedTask);
        homeView.setEditMode(true);
        if (widgetHost != null) widgetHost.startListening();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("double_click")) {
            AppUtils.getPreferences(this).getBoolean("double_click", false);
        }
    }

    @Override
    public final void onStart() {
        if (widgetHost != null) widgetHost.startListening();
        super.onStart();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time focus returns, which keeps the navigation bar hidden in sticky
        // immersive mode while the layout stays stable.
        if (hasFocus) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}

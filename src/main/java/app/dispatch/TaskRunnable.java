/*
 * Lets one Runnable type carry many small, unrelated jobs, each picked by an integer id fixed at
 * construction. run() switches on the id, casts the payload to the type that job needs, acts on it
 * once, and returns. The jobs cover launcher UI work such as showing the keyboard, hiding panels
 * and refreshing pages or adapters, along with file deletion, preference writes, ad loading and
 * latch release. Instances share no state; each job reaches its data only through its own payload.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.RatingBar;

import app.dialog.InputDialog;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.grid.AppGridLayout;
import app.grid.PagedLayout;
import app.launcher.misc.ActionClickListener;
import app.launcher.misc.DismissDialogListener;
import app.launcher.misc.LayoutSwitcher;
import app.launcher.misc.MainActivityCallback;
import app.launcher.misc.MainFinishCallback;
import app.launcher.misc.PermissionResponseListener;
import app.launcher.misc.RatingClickListener;
import app.launcher.ui.ItemAdapter;
import app.theme.PhotoSlideshow;
import app.action.ActionListener;
import folder.FolderPager;

import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.ja;
import com.ironsource.la;
import com.ironsource.ld;
import com.ironsource.ma;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.ironsource.y7;
import com.ironsource.yc;
import com.karumi.dexter.Dexter;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.splash.ActivityPolicy;
import com.dortanix.iphonelauncher.p019ui.splash.SplashActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of many small jobs, chosen by taskId. The payload must be the type that case casts it
 * to, or a ClassCastException is thrown. Any id without a case below falls to the native ad load
 * in the default branch.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the job in run(). It never changes after construction.
     */
    public final int taskId;
    /**
     * The object the chosen job acts on. Its required type depends on taskId.
     */
    public final Object payload;

    /**
     * Arguments come payload first, then id.
     */
    public TaskRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Used only by the default branch. It becomes non-null once a controller has been handed
        // the placement, so null there selects the failure callback.
        Unit loadResult = null;
        switch (taskId) {
            case 1: {
                InputDialog dialog = (InputDialog) payload;
                // Opens the soft keyboard on the dialog's input field.
                AppUtils.showKeyboard(dialog.getContext(), dialog.inputField);
                return;
            }
            case 2: {
                String path = (String) payload;
                File f = new File(path);
                // A missing file is not an error, and the result of delete() is ignored.
                if (f.exists()) {
                    f.delete();
                }
                return;
            }
            case 4: {
                boolean adsShown = MainActivity.sAdsShown;
                MainActivity activityF = (MainActivity) payload;
                activityF.getClass();
                try {
                    // The first run only stores the marker "rate" and returns, so the dialog
                    // appears from the second run on, and only while the stored value is still
                    // "rate". Any other value suppresses it, and any exception during setup is
                    // swallowed.
                    SharedPreferences prefs = activityF.getPreferences(0);
                    String some = prefs.getString("rate", "");
                    if (some.isEmpty()) {
                        prefs.edit().putString("rate", "rate").apply();
                        return;
                    }
                    if (some.equals("rate")) {
                        Dialog dialog = new Dialog(activityF, android.R.style.Theme_Dialog);
                        dialog.setContentView(R.layout.dialog_rate);
                        // Replaces the window background with a fully transparent drawable.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        RatingBar rateBar = (RatingBar) dialog.findViewById(R.id.rate_dialog_ratingBar);
                        // Each of the three buttons gets its own listener; only the submit
                        // listener sees the rating bar.
                        dialog.findViewById(R.id.rate_dialog_submit).setOnClickListener(new RatingClickListener(activityF, rateBar, prefs, dialog));
                        dialog.findViewById(R.id.rate_dialog_cancel).setOnClickListener(new DismissDialogListener(dialog, 0));
                        dialog.findViewById(R.id.rate_dialog_setting).setOnClickListener(new ActionClickListener(0, prefs, dialog));
                        dialog.show();
                        int widthPx = activityF.getResources().getDisplayMetrics().widthPixels;
                        // The size is set after show(). Example: on a 1080-pixel-wide screen, 1080
                        // * 0.9 gives a 972-pixel-wide dialog whose height wraps its content.
                        dialog.getWindow().setLayout((int) (widthPx * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 5: {
                MainFinishCallback callback = (MainFinishCallback) payload;
                // The read-storage permission check runs through Dexter, and its outcome goes to a
                // PermissionResponseListener built around the callback.
                Dexter.withContext(callback.activity)
                        .withPermission("android.permission.READ_EXTERNAL_STORAGE")
                        .withListener(new PermissionResponseListener(callback, 0))
                        .check();
                return;
            }
            case 6: {
                LayoutSwitcher switcher = (LayoutSwitcher) payload;
                MainActivity activity = switcher.owner.activity;
                ArrayList items = activity.items;
                // Nothing happens while the activity's item list is still null. Otherwise the
                // first page is filled from the items and the activity's photos.
                if (items != null) {
                    activity.firstPage.populate(items, activity.photos);
                    return;
                }
                return;
            }
            case 7: {
                LayoutSwitcher switcher = (LayoutSwitcher) payload;
                MainActivity activity = switcher.owner.activity;
                ArrayList items = activity.items;
                // Same null guard as job 6, but the native banner receives the item list instead.
                if (items != null) {
                    activity.nativeBanner.setAllApp(items);
                    return;
                }
                return;
            }
            case 8: {
                MainActivityCallback callback = (MainActivityCallback) payload;
                // Starts loading the activity's interstitial ad.
                callback.activity.maxInterstitial.loadAd();
                return;
            }
            case 9: {
                // Jobs 9 to 11 each pass the payload to a static method of its own class and do
                // nothing else.
                com.applovin.exoplayer2.a.a.x((com.applovin.exoplayer2.a.a) payload);
                return;
            }
            case 10: {
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) payload);
                return;
            }
            case 11: {
                com.applovin.exoplayer2.ui.d_2.b((com.applovin.exoplayer2.ui.d_2) payload);
                return;
            }
            /* Stores the default widget page layout. */
            case 12: {
                int state = ActivityPolicy.INITIAL_STATE;
                ActivityPolicy activity = (ActivityPolicy) payload;
                // Overwrites "page_widget" in the "sharedpreferences" file with a fixed JSON array
                // of two widget entries, each holding a position and a widget record. apply()
                // writes the value asynchronously.
                activity.getSharedPreferences("sharedpreferences", 0)
                        .edit()
                        .putString("page_widget", "[{\"x\":43.2,\"y\":0.0,\"itemWidgetCalendar\":{\"color1\":-1,\"color2\":-1,\"color3\":-1,\"colorOther\":-16777216,\"colorToday\":-1421763,\"font\":\"SFProTextMedium.otf\",\"id\":1681005772249,\"locX\":-1,\"locY\":-1,\"label\":\"Calendar\",\"itemType\":2,\"spanX\":4,\"spanY\":2}},{\"x\":43.2,\"y\":510.0,\"itemWidgetBattery\":{\"color1\":-218827532,\"color2\":-1,\"color3\":-1,\"colorText\":-13421773,\"font\":\"SFProTextMedium.otf\",\"id\":1681005782827,\"locX\":-1,\"locY\":-1,\"label\":\"Battery\",\"itemType\":2,\"spanX\":2,\"spanY\":2}}]")
                        .apply();
                return;
            }
            case 13: {
                // The listener's target must be an ActivityPolicy. Visibility 8 is View.GONE, so
                // the panel also gives up its layout space.
                ActionListener listener = (ActionListener) payload;
                ((ActivityPolicy) listener.target).policyPanel.setVisibility(8);
                return;
            }
            case 14: {
                boolean launchComplete = SplashActivity.launchComplete;
                SplashActivity activity = (SplashActivity) payload;
                // The next screen opens only while launch is not yet marked complete and the
                // activity is neither destroyed nor finishing. A post that arrives after finish
                // therefore does nothing.
                if (!launchComplete) {
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        activity.openNextScreen();
                    }
                    return;
                }
                activity.getClass();
                return;
            }
            case 15: {
                HomeLayout layout = (HomeLayout) payload;
                // Redraws icon bitmaps on every AppGridLayout page from the shared wallpaper
                // bitmap and skips other page types. The negated translationX is the page's
                // offset; for example, a page at translationX -1080 gets offset 1080.
                Iterator iter = layout.pages.iterator();
                while (iter.hasNext()) {
                    PagedLayout page = (PagedLayout) iter.next();
                    if (page instanceof AppGridLayout) {
                        ((AppGridLayout) page).applyIconBitmap(layout.wallpaperBitmap, 0.0f, (int) (-page.getTranslationX()));
                    }
                }
                return;
            }
            case 16: {
                PhotoSlideshow item = (PhotoSlideshow) ((com.dortanix.iphonelauncher.itemapp.LauncherItem) payload);
                ArrayList paths = item.getPhotos();
                // Iterates over a copy of the photo path list, so the item's own list is not
                // walked directly. Each file is deleted only if it exists.
                Iterator iter = new ArrayList(paths).iterator();
                while (iter.hasNext()) {
                    File f = new File((String) iter.next());
                    if (f.exists()) {
                        f.delete();
                    }
                }
                return;
            }
            case 17: {
                PermissionResponseListener listener = (PermissionResponseListener) payload;
                HomeLayout layout = (HomeLayout) listener.target;
                // Runs the same page pass as job 15, but reaches the HomeLayout through the
                // listener's target.
                Iterator iter = layout.pages.iterator();
                while (iter.hasNext()) {
                    PagedLayout page = (PagedLayout) iter.next();
                    if (page instanceof AppGridLayout) {
                        ((AppGridLayout) page).applyIconBitmap(layout.wallpaperBitmap, 0.0f, (int) (-page.getTranslationX()));
                    }
                }
                return;
            }
            case 18: {
                PageController2 controller = (PageController2) payload;
                // Hides the home layout's widget page with View.GONE.
                controller.homeLayout.widgetPage.setVisibility(8);
                return;
            }
            case 19: {
                FolderPager pager = (FolderPager) payload;
                // Moves the folder pager to its snapped page position.
                pager.snapToPage();
                return;
            }
            case 20: {
                ld owner = (ld) payload;
                // Jobs 20 to 26 and the default branch call checkNotNullParameter, which throws at
                // once on a null payload instead of failing later at a field access.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.f = true;
                return;
            }
            case 21: {
                y7 listener = (y7) payload;
                Intrinsics.checkNotNullParameter(listener, "$uiLifeCycleListener");
                listener.onUIReady();
                return;
            }
            case 22: {
                ld.b uiListener = (ld.b) payload;
                Intrinsics.checkNotNullParameter(uiListener, "this$0");
                uiListener.onUIReady();
                return;
            }
            case 23: {
                ma owner = (ma) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.F();
                return;
            }
            case 24: {
                yc owner = (yc) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Clears the view group's children, then detaches it from the container if the
                // test suite activity is still returned by get(). Each step is skipped when its
                // value is null.
                ViewGroup viewGroup = owner.c;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) owner.a.get();
                if (testSuiteActivity != null) {
                    ViewGroup container = testSuiteActivity.getContainer();
                    if (container != null) {
                        container.removeView(owner.c);
                    }
                }
                // The reference is cleared even when the activity was gone, so a later run finds
                // nothing to remove.
                owner.c = null;
                return;
            }
            case 25: {
                adapters.AdapterUpdate update = (adapters.AdapterUpdate) payload;
                ItemAdapter adapter = update.adapter;
                // New items are appended as is; duplicates are not filtered. The appended rows are
                // announced as inserted at the old end of the list.
                int start = adapter.items.size();
                adapter.items.addAll(update.newItems);
                // Example: with 5 rows and 3 new ones, start is 5 and rows 5 to 7 are announced.
                // start must be read before addAll for this to hold.
                adapter.notifyItemRangeInserted(start, update.newItems.size());
                return;
            }
            case 26: {
                IronSourceThreadManager ironSourceThreadManager = IronSourceThreadManager.INSTANCE;
                CountDownLatch latch = (CountDownLatch) payload;
                Intrinsics.checkNotNullParameter(latch, "$latch");
                // Releases one count; threads waiting on the latch proceed once the count reaches
                // zero.
                latch.countDown();
                return;
            }
            default: {
                LevelPlayNativeAd ad = (LevelPlayNativeAd) payload;
                Intrinsics.checkNotNullParameter(ad, "this$0");
                // compareAndSet lets the controller lookup and placement setup run at most once
                // per ad, even when this job runs repeatedly.
                if (ad.g.compareAndSet(false, true)) {
                    ja controller = com.ironsource.mediationsdk.p_2.p().i();
                    ad.d = controller;
                    // With no controller, d stays null, and the check below then reports an init
                    // failure.
                    if (controller != null) {
                        controller.a(ad);
                        la placementData = com.ironsource.mediationsdk.p_2.p().q(ad.a);
                        Intrinsics.checkNotNullExpressionValue(placementData, "getInstance().getNativeAdPlacement(mPlacementName)");
                        ad.b = new Placement(placementData);
                    }
                }
                // Every run loads through the controller stored on the ad, so a controller found
                // on an earlier run is reused.
                ja currentController = ad.d;
                if (currentController != null) {
                    currentController.a(ad.b);
                    loadResult = Unit.INSTANCE;
                }
                // Null here means no controller was available. The listener, if one is set,
                // receives an init-failed error; without a listener the failure is silent.
                if (loadResult == null) {
                    NativeAdLoadListener nativeAdLoadListener = ad.c;
                    if (nativeAdLoadListener != null) {
                        nativeAdLoadListener.onAdLoadFailed(ad, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

}

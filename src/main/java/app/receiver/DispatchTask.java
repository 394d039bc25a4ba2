/*
 * Bundles many unrelated one-shot UI and cleanup actions behind a single Runnable, so one object
 * can be passed wherever a Runnable is accepted. Each instance pairs an integer selector with one
 * target object. run() switches on the selector, casts the target to the type that case expects,
 * and works only through that target's fields and methods. The task keeps no state beyond its two
 * final fields, and its effects land on the target, on files, or on other components. Several
 * cases end by signalling elsewhere, through a handler message, a broadcast or a callback.
 */
package app.receiver;

import app.launcher.ui2.BlurImageView;
import app.launcher.ui2.DragController;
import app.launcher.ui2.DragEndCallback;
import app.launcher.ui2.PageIndicatorLayout;

import app.launcher.ui.WidgetListAdapter;

import app.cards.CityGridCard;
import app.cards.DismissibleOverlay;

import app.dialog.RadioChoiceDialog;

import app.dragdrop.HomeLayout;
import app.dragdrop.RingState;

import app.edit.AppEntryAdapter;

import app.grid.HomePageView;

import app.home.ui.BasePage;
import app.home.ui.ReminderView;
import app.home.ui.SwitchablePage;
import app.home.ui.TimeSetListener;

import app.launcher.misc.LayoutSwitcher;

import callback.SelectionCallback;

import app.applist.AppListView;

import app.storage.PhotoPickerView;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.appset.zzl;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.custom.PageIndicatorMarker;
import com.dortanix.iphonelauncher.database.MyDatabase;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p019ui.ActivityApplyTheme;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.TextViewCustomFont;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import widget.AppWidgetPopupView;

/**
 * Runs one of several small tasks, chosen by {@code type}, on {@code target}.
 */
public final class DispatchTask implements Runnable
{
    /**
     * Read once per run(); it is final, so a given task repeats the same action every time it
     * runs.
     */
    public final int type;
    /**
     * Cast inside run() to the type the chosen case needs; an object of another type makes that
     * cast throw ClassCastException when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * Types left out of the switch (library internals) and any other value do nothing.
     */
    public DispatchTask(Object o, int i)
    {
        this.type = i;
        this.target = o;
    }

    /**
     * Each case ends with its own return, so no case falls through into the next.
     */
    @Override
    public final void run() {
        // Holds the canvas save count in case 2.
        int n = 0;
        switch (type) {
            case 28:
                // Rebuilds the media view's backing implementation from scratch: children are
                // cleared and the old component reference dropped, then a fresh api is created
                // from the context saved in the constructor params, attached, and only then
                // initialized with those same params and the view.
                final MediaView mediaView = (MediaView) target;
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 26:
                // This case and case 25 both reach the activity through the switcher's owner and
                // read its items list; while that list is null the case returns without touching
                // any view.
                final MainActivity mainActivity3 = ((LayoutSwitcher)this.target).owner.activity;
                final ArrayList allApps = mainActivity3.items;
                if (allApps != null) {
                    mainActivity3.overlayView.setAllApp(allApps);
                    return;
                }
                return;
            case 25:
                final MainActivity mainActivity4 = ((LayoutSwitcher)this.target).owner.activity;
                final ArrayList introApps = mainActivity4.items;
                if (introApps != null) {
                    mainActivity4.introView.populate(introApps, mainActivity4.rootLayout, mainActivity4);
                    return;
                }
                return;
            case 20:
                final AppWidgetPopupView appWidgetPopupView = (AppWidgetPopupView) this.target;
                // indexOfChild returns -1 when the popup is not a direct child of the container,
                // so removal is skipped if it is already detached; the status view is reset either
                // way.
                if (appWidgetPopupView.controller.getRlAll().indexOfChild(appWidgetPopupView) != -1) {
                    appWidgetPopupView.controller.getRlAll().removeView(appWidgetPopupView);
                }
                appWidgetPopupView.controller.setStatusView(appWidgetPopupView.listener);
                return;
            case 19:
                // Follows case 17 step by step, with a detail view in place of the dim view and
                // one extra last step that removes the card from the overlay if it is still
                // attached.
                final DismissibleOverlay dismissibleOverlay = (DismissibleOverlay) this.target;
                HomeLayout homeLayout;
                if (dismissibleOverlay.host.getRlAll().indexOfChild(dismissibleOverlay) != -1) {
                    dismissibleOverlay.host.getRlAll().removeView(dismissibleOverlay);
                }
                homeLayout = dismissibleOverlay.menuHost.homeLayout;
                // On page 0 the widget page's widgets are saved, and the touched item restarts its
                // animation only while that page is in RING state; any other page is handled by
                // the layout's own status mode.
                if (homeLayout.currentPage == 0) {
                    HomePageView widgetPage2 = homeLayout.widgetPage;
                    MyDatabase.putPageWidget(widgetPage2.getContext(), widgetPage2.widgets);
                    if (homeLayout.touchedItem != null && widgetPage2.getStatus() == RingState.RING) {
                        homeLayout.touchedItem.startAnimation();
                    }
                }
                    else {
                    // In RING mode both buttons scale in and the touched item resumes its
                    // animation; in DEFAULT mode the app pages are written to the database; any
                    // other mode does neither.
                    if (homeLayout.statusMode == RingState.RING) {
                        AppUtils.animateScale(homeLayout.closeButton, true);
                        AppUtils.animateScale(homeLayout.doneButton, true);
                        if (homeLayout.touchedItem != null) {
                            homeLayout.touchedItem.startAnimation();
                        }
                    }
                    if (homeLayout.statusMode == RingState.DEFAULT) {
                        MyDatabase.putPageApps(homeLayout.getContext(), homeLayout.pages, null);
                    }
                }
                homeLayout.touchedItem = null;
                // The detail view is set to 8, View.GONE, only when getPageShowReal() is nonzero;
                // otherwise its visibility is left as it was.
                if (dismissibleOverlay.host.getPageShowReal() != 0) {
                    dismissibleOverlay.detailView.setVisibility(8);
                }
                if (dismissibleOverlay.indexOfChild(dismissibleOverlay.card) != -1) {
                    dismissibleOverlay.removeView(dismissibleOverlay.card);
                    return;
                }
                return;
            case 18:
                final CityGridCard cityGridCard = (CityGridCard) this.target;
                // Scrolls to the last city: with 6 cities the target position is 6 - 1 = 5.
                cityGridCard.cityList.smoothScrollToPosition(cityGridCard.cities.size() - 1);
                return;
            case 17:
                final BasePage basePage = (BasePage) this.target;
                if (basePage.host.getRlAll().indexOfChild(basePage) != -1) {
                    basePage.host.getRlAll().removeView(basePage);
                }
                // From here on the steps match case 19 line for line, so the two stay parallel
                // only if they are edited together.
                final HomeLayout homeLayout2 = basePage.resultCallback.homeLayout;
                if (homeLayout2.currentPage == 0) {
                    final HomePageView widgetPage = homeLayout2.widgetPage;
                    MyDatabase.putPageWidget(widgetPage.getContext(), widgetPage.widgets);
                    if (homeLayout2.touchedItem != null && widgetPage.getStatus() == RingState.RING) {
                        homeLayout2.touchedItem.startAnimation();
                    }
                }
                    else {
                    if (homeLayout2.statusMode == RingState.RING) {
                        AppUtils.animateScale(homeLayout2.closeButton, true);
                        AppUtils.animateScale(homeLayout2.doneButton, true);
                        if (homeLayout2.touchedItem != null) {
                            homeLayout2.touchedItem.startAnimation();
                        }
                    }
                    if (homeLayout2.statusMode == RingState.DEFAULT) {
                        MyDatabase.putPageApps(homeLayout2.getContext(), homeLayout2.pages, null);
                    }
                }
                homeLayout2.touchedItem = null;
                // As in case 19, hiding depends only on getPageShowReal() being nonzero.
                if (basePage.host.getPageShowReal() != 0) {
                    basePage.dimView.setVisibility(8);
                    return;
                }
                return;
            case 16:
                final ReminderView reminderView = (ReminderView) this.target;
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at the
                // current local time in 24-hour mode; the listener gets 1 here and 0 in case 15,
                // which is the only difference between the two cases besides the target type.
                final Calendar instance = Calendar.getInstance();
                new TimePickerDialog(reminderView.getContext(), 2131951896, new TimeSetListener(reminderView, 1), instance.get(11), instance.get(12), true).show();
                return;
            case 15:
                final SwitchablePage switchablePage = (SwitchablePage) this.target;
                final Calendar instance2 = Calendar.getInstance();
                new TimePickerDialog(switchablePage.getContext(), 2131951896, new TimeSetListener(switchablePage, 0), instance2.get(11), instance2.get(12), true).show();
                return;
            case 13:
            ((AppEntryAdapter) target).busy = false;
                return;
            // The target must be a list of path strings; each path that exists is deleted, missing
            // ones are skipped, and the result of delete() is not read.
            case 10:
            for (String item : (ArrayList<String>)target) {
                        final File file = new File(item);
                        if (file.exists()) {
                            file.delete();
                        }
            }
                return;

            case 9:
                final PhotoPickerView photoPickerView = (PhotoPickerView) this.target;
                // Same last-item scroll as case 18: with 4 photo paths the list scrolls to
                // position 3.
                photoPickerView.recyclerView.smoothScrollToPosition(photoPickerView.photoPaths.size() - 1);
                return;
            case 8:
                final ActivityApplyTheme activityApplyTheme = (ActivityApplyTheme) this.target;
                // MainActivity is started before this activity finishes, so this activity leaves
                // the back stack.
                activityApplyTheme.startActivity(new Intent(activityApplyTheme, MainActivity.class));
                activityApplyTheme.finish();
                return;
            case 5:
                final RadioChoiceDialog radioChoiceDialog = (RadioChoiceDialog) target;
                // The casts below require the callback to hold an AppListView and an AppItem;
                // nothing changes unless the chosen id differs from the item's current category.
                final int selected = radioChoiceDialog.selectedId;
                final SelectionCallback selectionCallback = radioChoiceDialog.selectionCallback;
                final AppListView settingsView = (AppListView) selectionCallback.view;
                final AppItem appItem = (AppItem) selectionCallback.item;
                if (selected != appItem.getCategory()) {
                    appItem.setCategory(selected);
                    final WidgetListAdapter itemAdapter = settingsView.adapter;
                    // The changed row is found by the item's index in the adapter's source list,
                    // so only that row is rebound.
                    itemAdapter.notifyItemChanged(((ArrayList) itemAdapter.source).indexOf(appItem));
                    final String packageName = appItem.getPackageName();
                    final String itemClassName = appItem.getClassName();
                    // Other components learn of the change through a broadcast carrying the
                    // package, the class name, the new selection and a fixed notification id of 3.
                    final Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
                    intent.putExtra("data_id_notification", 3);
                    intent.putExtra("data_pkg", packageName);
                    intent.putExtra("data_class_name", itemClassName);
                    intent.putExtra("data_show_app", selected);
                    settingsView.getContext().sendBroadcast(intent);
                }
                // The dialog closes whether or not the selection changed.
                radioChoiceDialog.cancel();
                return;
            case 4:
                final DragEndCallback callback = ((DragController)target).callback;
                if (callback != null) {
                    callback.onDragEnd();
                }
                return;
            case 3:
                final PageIndicatorLayout pageIndicatorLayout = (PageIndicatorLayout) target;
                try {
                    // Every non-null marker is set to GONE, then the title is made VISIBLE (0) and
                    // faded to full opacity over 668 ms.
                    final Iterator iterator = pageIndicatorLayout.markers.iterator();
                    while (iterator.hasNext()) {
                        final PageIndicatorMarker pageIndicatorMarker = (PageIndicatorMarker) iterator.next();
                        if (pageIndicatorMarker != null) {
                            pageIndicatorMarker.setVisibility(8);
                        }
                    }
                    final TextViewCustomFont labelView = pageIndicatorLayout.viewTitle;
                    if (labelView != null) {
                        labelView.setVisibility(0);
                        pageIndicatorLayout.viewTitle.animate().alpha(1.0f).setDuration(668L).start();
                        return;
                    }
                    return;
                }
                catch (Exception ex) {
                    // Any exception ends the case silently, so markers already hidden stay hidden
                    // and the title may not appear.
                    return;
                }
            case 2:
                final View org = ((BlurImageView) target).org;
                final Handler handler = ((BlurImageView) target).handler;
                // Drawing happens only once the source view exists and has a nonzero width;
                // otherwise the handler gets message 2 instead of 1.
                if (org != null && ((BlurImageView) target).org.getWidth() != 0) {
                    try {
                        // The scale fits the full-screen view into the smaller blur bitmap, for
                        // example a 270-pixel-wide bitmap over a 1080-pixel screen gives an x
                        // scale of 0.25. The finally block restores the canvas before the
                        // translucent black tint, so the tint covers the whole bitmap unscaled
                        // even if drawing threw.
                        n = ((BlurImageView) target).blurCanvas.save();
                        ((BlurImageView) target).blurCanvas.scale((float) ((BlurImageView) target).blurBitmap.getWidth() / ((BlurImageView) target).screenSize[0], (float) ((BlurImageView) target).blurBitmap.getHeight() / ((BlurImageView) target).screenSize[1]);
                        // With no wallpaper, opaque gray is painted first so the view is drawn
                        // over a solid backdrop.
                        if (((BlurImageView) target).org.getWallpaperNull()) {
                            ((BlurImageView) target).blurCanvas.drawColor(Color.parseColor("#939393"));
                        }
                        ((BlurImageView) target).org.draw(((BlurImageView) target).blurCanvas);
                    }
                    catch (Exception ex) {
                        // a failed draw still gets the tint and blur below
                    }
                    finally {
                        ((BlurImageView) target).blurCanvas.restoreToCount(n);
                        ((BlurImageView) target).blurCanvas.drawColor(Color.parseColor("#36000000"));
                    }
                    ((BlurImageView) target).pendingBitmap = LauncherUtils.blurBitmap(((BlurImageView) target).blurBitmap, 1.0f, 10);
                    // pendingBitmap is set before message 1 is sent, so the handler for that
                    // message can read the finished blur.
                    handler.sendEmptyMessage(1);
                    return;
                }
                handler.sendEmptyMessage(2);
                return;
            case 1:
                final zzl appSetStore = (zzl) target;
                // zza() is compared with DefaultClock's current time in milliseconds; a result of
                // -1 skips the check, and zze is called with field a only once that time has
                // passed.
                final long expiry = appSetStore.zza();
                if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
                    zzl.zze(appSetStore.a);
                }
                return;
            // Turns edit mode off on the activity's home view.
            case 0:
            ((HomeActivity) target).homeView.setEditMode(false);
                return;
        }
    }
}

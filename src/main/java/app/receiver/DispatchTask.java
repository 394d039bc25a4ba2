package app.receiver;

import app.lookup.key.AttributeHolder;
import app.lookup.key.WorkRecord;
import app.launcher.ui2.BlurImageView;
import app.launcher.ui2.DragController;
import app.launcher.ui2.DragEndCallback;
import app.launcher.ui2.PageIndicatorLayout;

import app.scheduler.TaskScheduler;

import app.view.AnimationPoster;
import app.view.ContentInserter;

import app.adapter.AppListAdapter;

import app.cache.ActiveReferenceTracker;
import app.cache.TrackedReference;

import app.cards.CityGridCard;
import app.cards.DismissibleOverlay;

import app.constraints.ConstraintsChecker;

import app.dialog.RadioChoiceDialog;

import app.dispatch.DispatchRunnable;

import app.drag.DragStateHelper;

import app.dragdrop.HomeLayout;
import app.dragdrop.RingState;

import app.flag.BusyStateHolder;

import app.future.WorkFuture;

import app.grid.HomePageView;

import app.home.ui.BasePage;
import app.home.ui.ReminderView;
import app.home.ui.SwitchablePage;
import app.home.ui.TimeSetListener;

import app.launcher.misc.LayoutSwitcher;

import app.scroll.EdgeAutoScroller;
import app.scroll.ListScrollCompat;
import app.scroll.RampScroller;

import app.selection.SelectionCallback;

import app.settings.AppSettingsView;

import app.storage.PhotoPickerView;

import app.text.NumberFormatUtils;

import app.work.FailureResult;
import app.work.RetryResult;
import app.work.TextJoiner;
import app.work.WorkLogger;

import app.workdb.WorkManagerAccess;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.C_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.x_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.api.internal.zaaw;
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
import com.rd.PageIndicatorView;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;

import widget.AppWidgetPopupView;

/**
 * Runs one of several small tasks, chosen by {@code type}, on {@code target}.
 */
public final class DispatchTask implements Runnable
{
    /**
     * Each branch casts target to its own type, so a target that does not match the type throws
     * ClassCastException only when run() executes, not at construction.
     */
    public final int type;
    public final Object target;

    /**
     * Any type outside 0 to 28 falls through to the default branch.
     */
    public DispatchTask(Object o, int i)
    {
        this.type = i;
        this.target = o;
    }

    /**
     * Keeps waiting until nextDelay reports -1. A delay of zero or less asks again at once without
     * waiting, and a positive delay blocks for that long.
     */
    private final void awaitDelayedTasks() {
        while (true) {
            long delayNanos = ((TaskScheduler) target).nextDelay(System.nanoTime());
            if (delayNanos == -1L) {
                return;
            }
            if (delayNanos <= 0L) {
                continue;
            }
            // wait() takes whole milliseconds plus leftover nanos in 0..999999, so the delay is
            // split here. For example, 2,500,000 ns becomes 2 ms and 500,000 ns.
            final long millis = delayNanos / 1000000L;
            delayNanos -= 1000000L * millis;
            final TaskScheduler scheduler;
            scheduler = (TaskScheduler) target;
            // Object.wait needs the monitor of the object it is called on, so without this block
            // it throws IllegalMonitorStateException.
            synchronized (scheduler) {
                // An interrupt only ends the current wait, and the loop then asks for the next
                // delay again.
                try {
                    ((TaskScheduler) target).wait(millis, (int) delayNanos);
                }
                catch (InterruptedException ex) {}
            }
        }
    }

    /**
     * The value is read and replaced with x_2.k while a_4 is held, so each value is taken once.
     * e() runs after the lock is released.
     */
    private final void dispatchPendingValue() {
        Object pendingValue = null;
        synchronized (((x_2) target).a_4) {
            pendingValue = ((x_2) target).f;
            ((x_2) target).f = x_2.k;
        }
        ((x_2) target).e(pendingValue);
    }

    @Override
    public final void run() {
        // Reused as scratch by case 24 and as the canvas save count in case 2.
        int n = 0;
        switch (type) {
            case 28:
                final MediaView mediaView = (MediaView) target;
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 27:
                final com.bumptech.glide.m_2 glideManager = (com.bumptech.glide.m_2) this.target;
                glideManager.e.e(glideManager);
                return;
            case 26:
                final MainActivity mainActivity3 = ((LayoutSwitcher)this.target).owner.mainActivity;
                final ArrayList allApps = mainActivity3.items;
                if (allApps != null) {
                    mainActivity3.overlayView.setAllApp(allApps);
                    return;
                }
                return;
            case 25:
                final MainActivity mainActivity4 = ((LayoutSwitcher)this.target).owner.mainActivity;
                final ArrayList introApps = mainActivity4.items;
                if (introApps != null) {
                    mainActivity4.introView.bind(introApps, mainActivity4.rootLayout, mainActivity4);
                    return;
                }
                return;
            case 24:
                final C_2 processOwner = (C_2) this.target;
                n = processOwner.d;
                final s_2 registry = processOwner.h;
                // e is set before the next check, so when d is zero ON_PAUSE and ON_STOP can both
                // go out in this one run, in that order.
                if (n == 0) {
                    processOwner.e = true;
                    registry.e(j_2.ON_PAUSE);
                }
                if (processOwner.c == 0 && processOwner.e) {
                    registry.e(j_2.ON_STOP);
                    processOwner.f = true;
                    return;
                }
                return;
            case 23:
                this.dispatchPendingValue();
                return;
            case 22:
                final androidx.activity.f_2 activity = (androidx.activity.f_2) this.target;
                // Only an IllegalStateException with exactly this message is swallowed. Any other
                // message, even a reworded one, is rethrown.
                try {
                    androidx.activity.f_2.access$001(activity);
                }
                    catch (IllegalStateException ex) {
                    if (!TextUtils.equals(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ex;
                    }
                }
                return;
            case 21:
                final PageIndicatorView pageIndicatorView = (PageIndicatorView) this.target;
                ((AttributeHolder) pageIndicatorView.c.d).current();
                // The running animation is cancelled first so it cannot fight the 250 ms fade to
                // transparent.
                pageIndicatorView.animate().cancel();
                pageIndicatorView.animate().alpha(0.0f).setDuration(250L);
                return;
            case 20:
                final AppWidgetPopupView appWidgetPopupView = (AppWidgetPopupView) this.target;
                // indexOfChild gives -1 when the view is already detached, so removal is skipped
                // then.
                if (appWidgetPopupView.controller.getRlAll().indexOfChild(appWidgetPopupView) != -1) {
                    appWidgetPopupView.controller.getRlAll().removeView(appWidgetPopupView);
                }
                appWidgetPopupView.controller.setStatusView(appWidgetPopupView.listener);
                return;
            case 19:
                final DismissibleOverlay dismissibleOverlay = (DismissibleOverlay) this.target;
                HomeLayout homeLayout;
                if (dismissibleOverlay.host.getRlAll().indexOfChild(dismissibleOverlay) != -1) {
                    dismissibleOverlay.host.getRlAll().removeView(dismissibleOverlay);
                }
                // What gets saved depends on the page. Page 0 saves the widget page, and any other
                // page saves apps only in DEFAULT mode.
                homeLayout = dismissibleOverlay.menuHost.homeLayout;
                if (homeLayout.currentPage == 0) {
                    HomePageView widgetPage2 = homeLayout.widgetPage;
                    MyDatabase.putPageWidget(widgetPage2.getContext(), widgetPage2.widgets);
                    if (homeLayout.touchedItem != null && widgetPage2.getStatus() == RingState.RING) {
                        homeLayout.touchedItem.startAnimation();
                    }
                }
                    else {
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
                // touchedItem is cleared on both paths, after any restart of its animation.
                homeLayout.touchedItem = null;
                if (dismissibleOverlay.host.getPageShowReal() != 0) {
                    // 8 is View.GONE.
                    dismissibleOverlay.detailView.setVisibility(8);
                }
                if (dismissibleOverlay.indexOfChild(dismissibleOverlay.card) != -1) {
                    dismissibleOverlay.removeView(dismissibleOverlay.card);
                    return;
                }
                return;
            case 18:
                final CityGridCard cityGridCard = (CityGridCard) this.target;
                // With an empty city list the position passed is -1.
                cityGridCard.cityList.smoothScrollToPosition(cityGridCard.cities.size() - 1);
                return;
            case 17:
                final BasePage basePage = (BasePage) this.target;
                // Same steps as the overlay case above, except that dimView is hidden instead of
                // detailView and no card is removed.
                if (basePage.host.getRlAll().indexOfChild(basePage) != -1) {
                    basePage.host.getRlAll().removeView(basePage);
                }
                final HomeLayout homeLayout2 = basePage.homeHolder.homeLayout;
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
                if (basePage.host.getPageShowReal() != 0) {
                    basePage.dimView.setVisibility(8);
                    return;
                }
                return;
            case 16:
                final ReminderView reminderView = (ReminderView) this.target;
                final Calendar instance = Calendar.getInstance();
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at the
                // current time in 24-hour form.
                new TimePickerDialog(reminderView.getContext(), 2131951896, new TimeSetListener(reminderView, 1), instance.get(11), instance.get(12), true).show();
                return;
            case 15:
                final SwitchablePage switchablePage = (SwitchablePage) this.target;
                final Calendar instance2 = Calendar.getInstance();
                new TimePickerDialog(switchablePage.getContext(), 2131951896, new TimeSetListener(switchablePage, 0), instance2.get(11), instance2.get(12), true).show();
                return;
            case 14:
                ((DragStateHelper) target).setDragState(0);
                return;
            case 13:
            ((BusyStateHolder) target).busy = false;
                return;
            case 12:
                final ActiveReferenceTracker tracker = (ActiveReferenceTracker) target;
                while (true) {
                    try {
                        // remove() blocks until a tracked reference is enqueued. This loop has no
                        // exit, so the thread running it never returns.
                        tracker.cleanupReference((TrackedReference) ((ReferenceQueue) tracker.referenceQueue).remove());
                    }
                    catch (InterruptedException ex) {
                        // The interrupt flag is restored rather than cleared.
                        Thread.currentThread().interrupt();
                    }
                }
            case 11:
                final EdgeAutoScroller autoScroller = (EdgeAutoScroller) target;
                // Stops rescheduling as soon as running is cleared elsewhere.
                if (!autoScroller.running) return;
                final RampScroller scroller = autoScroller.scroller;
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    // Setting deltaTime to the start time makes it nonzero, so the "before calling
                    // start()" check below does not fire after a reset. A stopTime of -1 means no
                    // stop has been requested.
                    final long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.stopTime = -1L;
                    scroller.deltaTime = startTime;
                    scroller.stopValue = 0.5f;
                }
                // Ends once the ramp-down after stopTime has fully elapsed, or when
                // shouldAnimate() says no.
                if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !autoScroller.shouldAnimate()) {
                    autoScroller.running = false;
                    return;
                }
                final View targetView = autoScroller.targetView;
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false;
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL. It is sent once so the view abandons the gesture
                    // it was tracking before scrolling begins.
                    final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    targetView.onTouchEvent(cancelEvent);
                    // MotionEvent.obtain takes from a shared pool, so the event is returned after
                    // use.
                    cancelEvent.recycle();
                }
                if (scroller.deltaTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                final long now = AnimationUtils.currentAnimationTimeMillis();
                final float value = scroller.valueAt(now);
                // Elapsed time is measured from the previous frame, not from the start. deltaTime
                // is updated here for the next frame.
                final long elapsed = now - scroller.deltaTime;
                scroller.deltaTime = now;
                // speed follows 4v - 4v^2, so it peaks halfway through the ramp
                final int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocity);
                ListScrollCompat.scrollListBy(autoScroller.listTarget, delta);
                final WeakHashMap viewAnimators = ContentInserter.viewAnimators;
                // Reposts itself for the next animation frame, and keeps doing so until one of the
                // stop checks above returns.
                AnimationPoster.postOnAnimation(targetView, this);
            return;
            case 10:
            // Paths that do not exist are skipped.
            for (String item : (ArrayList<String>)target) {
                        final File file = new File(item);
                        if (file.exists()) {
                            file.delete();
                        }
            }
                return;

            case 9:
                final PhotoPickerView photoPickerView = (PhotoPickerView) this.target;
                photoPickerView.recyclerView.smoothScrollToPosition(photoPickerView.photoPaths.size() - 1);
                return;
            case 8:
                final ActivityApplyTheme activityApplyTheme = (ActivityApplyTheme) this.target;
                // finish() after starting MainActivity keeps this screen off the back stack.
                activityApplyTheme.startActivity(new Intent(activityApplyTheme, MainActivity.class));
                activityApplyTheme.finish();
                return;
            case 7:
            awaitDelayedTasks();
                return;
            case 6:
                final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // Three exits report failure before any constraint is checked: an empty class
                // name, a factory that returns null, and a missing work record.
                final String workerClassName = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(workerClassName)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.m, "No worker to delegate to.");
                    constraintTrackingWorker.k.i(new FailureResult());
                    return;
                }
                constraintTrackingWorker.l = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), workerClassName, constraintTrackingWorker.h);
                if (constraintTrackingWorker.l == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.m, "No worker to delegate to.");
                    constraintTrackingWorker.k.i(new FailureResult());
                    return;
                }
                final WorkRecord workRecord = WorkManagerAccess.getInstance(constraintTrackingWorker.getApplicationContext()).database.workRecordDao().findById(constraintTrackingWorker.getId().toString());
                if (workRecord == null) {
                    constraintTrackingWorker.k.i(new FailureResult());
                    return;
                }
                final ConstraintsChecker constraintsChecker = new ConstraintsChecker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                // Only this worker's own record is tracked, and allMet is asked about that same
                // id.
                constraintsChecker.replace((Collection) Collections.singletonList(workRecord));
                // Unmet constraints ask for a retry rather than a failure.
                if (!constraintsChecker.allMet(constraintTrackingWorker.getId().toString())) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.m, NumberFormatUtils.concat("Constraints not met for delegate ", workerClassName, ". Requesting retry."));
                    constraintTrackingWorker.k.i(new RetryResult());
                    return;
                }
                WorkLogger.get().debug(ConstraintTrackingWorker.m, TextJoiner.join("Constraints met for delegate ", workerClassName));
                try {
                    final WorkFuture future = constraintTrackingWorker.l.startWork();
                    // The listener runs on the background executor once the delegate's future
                    // completes.
                    future.addListener(new DispatchRunnable(constraintTrackingWorker, future, 8, false), constraintTrackingWorker.getBackgroundExecutor());
                }
                catch (Throwable t) {
                    final String tag = ConstraintTrackingWorker.m;
                    WorkLogger.get().debug(tag, NumberFormatUtils.concat("Delegated worker ", workerClassName, " threw exception in startWork."), t);
                    // If startWork throws, the choice between retry and failure is read from j
                    // under lock i.
                    synchronized (constraintTrackingWorker.i) {
                        if (constraintTrackingWorker.j) {
                            WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.k.i(new RetryResult());
                        } else {
                            constraintTrackingWorker.k.i(new FailureResult());
                        }
                    }
                }
                return;
            case 5:
                final RadioChoiceDialog radioChoiceDialog = (RadioChoiceDialog) target;
                final int selected = radioChoiceDialog.selectedValue;
                final SelectionCallback selectionCallback = radioChoiceDialog.callback;
                final AppSettingsView settingsView = (AppSettingsView) selectionCallback.view;
                final AppItem appItem = (AppItem) selectionCallback.item;
                // Re-picking the current value only closes the dialog, with no adapter update and
                // no broadcast.
                if (selected != appItem.getShowState()) {
                    appItem.setShowState(selected);
                    final AppListAdapter itemAdapter = settingsView.adapter;
                    // Only the changed row is redrawn.
                    itemAdapter.notifyItemChanged(((ArrayList) itemAdapter.items).indexOf(appItem));
                    final String packageName = appItem.getPackageName();
                    final String itemClassName = appItem.getClassName();
                    final Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
                    intent.putExtra("data_id_notification", 3);
                    intent.putExtra("data_pkg", packageName);
                    intent.putExtra("data_class_name", itemClassName);
                    intent.putExtra("data_show_app", selected);
                    settingsView.getContext().sendBroadcast(intent);
                }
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
                    // Null entries in markers are skipped.
                    final Iterator iterator = pageIndicatorLayout.markers.iterator();
                    while (iterator.hasNext()) {
                        final PageIndicatorMarker pageIndicatorMarker = (PageIndicatorMarker) iterator.next();
                        if (pageIndicatorMarker != null) {
                            pageIndicatorMarker.setVisibility(8);
                        }
                    }
                    final TextViewCustomFont labelView = pageIndicatorLayout.labelView;
                    if (labelView != null) {
                        // 0 is View.VISIBLE. The label fades in to full opacity over 668 ms.
                        labelView.setVisibility(0);
                        pageIndicatorLayout.labelView.animate().alpha(1.0f).setDuration(668L).start();
                        return;
                    }
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            case 2:
                final View org = ((BlurImageView) target).org;
                final Handler handler = ((BlurImageView) target).handler;
                // A missing or zero-width source is not drawn. The handler gets message 2 instead
                // of 1.
                if (org != null && ((BlurImageView) target).org.getWidth() != 0) {
                    try {
                        // The save count is kept so that restoreToCount in finally undoes the
                        // scale even if draw throws.
                        n = ((BlurImageView) target).blurCanvas.save();
                        ((BlurImageView) target).blurCanvas.scale((float) ((BlurImageView) target).blurBitmap.getWidth() / ((BlurImageView) target).screenSize[0], (float) ((BlurImageView) target).blurBitmap.getHeight() / ((BlurImageView) target).screenSize[1]);
                        // The grey fill shows only when there is no wallpaper to draw.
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
                    // Message 1 is sent only after pendingBitmap has been assigned.
                    handler.sendEmptyMessage(1);
                    return;
                }
                handler.sendEmptyMessage(2);
                return;
            case 1:
                final zzl appSetStore = (zzl) target;
                final long expiry = appSetStore.zza();
                // An expiry of -1 means none was set. zze runs only once the current time is past
                // the expiry.
                if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
                    zzl.zze(appSetStore.a);
                }
                return;
            case 0:
            ((HomeActivity) target).homeView.refresh(false);
                return;
            default:
                // Reached for every type not matched above, including negative values.
                final zaaw availabilityHelper = (zaaw) target;
                availabilityHelper.d.cancelAvailabilityErrorNotifications(availabilityHelper.c);
                return;
        }
    }
}

/*
 * Performs a deferred page change for the main activity; the mode is chosen when the switcher is
 * built and showPage runs it. Modes 0 to 3 each handle one full-screen page held on the activity.
 * The page is created transparent once, attached to the root layout if absent, faded in over 300
 * ms, and then a follow-up task runs; a gallery scan starts if no item list is loaded. Any other
 * mode sets the activity's code to 20 and opens the layout picker through its result launcher, and
 * MainActivityCallback.onActivityResult later reads that code.
 */
package app.launcher.misc;

import android.content.Intent;

import com.dortanix.iphonelauncher.p019ui.layout.ActivityChangeLayout;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;

import app.allapps.AllAppsDialog;
import app.applist.AppListView;
import app.dispatch.TaskRunnable;
import app.drawer.AppDrawerPage;
import app.firstpage.FirstPageView;
import app.receiver.DispatchTask;

public final class LayoutSwitcher {

    /**
     * Supplies the activity whose page fields, root layout and launcher are used; the switcher
     * keeps no other state.
     */
    public final MainActivityCallback owner;
    public final int mode;

    public LayoutSwitcher(MainActivityCallback callback, int mode) {
        this.mode = mode;
        this.owner = callback;
    }

    // Modes 0-3 fade in one of the pages over the root layout; any other mode opens the layout picker.
    public final void showPage() {
        switch (this.mode) {
            default: {
                MainActivityCallback callback = this.owner;
                MainActivity activity = callback.activity;
                // Code 20 tells onActivityResult to open the theme screen and finish the activity
                // when the picker returns RESULT_OK.
                activity.pendingCount = 20;
                Intent intent = new Intent(activity, ActivityChangeLayout.class);
                activity.pickerLauncher.launch(intent);
                break;
            }
            case 1: {
                MainActivityCallback callback = this.owner;
                MainActivity activity = callback.activity;
                AllAppsDialog overlayView = activity.overlayView;
                // The page is built once and kept on the activity, so later calls reuse it. It
                // starts at alpha 0 so that the fade below can reveal it.
                if (overlayView == null) {
                    activity.overlayView = new AllAppsDialog(activity);
                    activity.overlayView.setAlpha(0.0f);
                }
                // The index check keeps the view from being added twice; adding a view that
                // already has a parent throws.
                if (activity.rootLayout.indexOfChild(activity.overlayView) == -1) {
                    // The values -1, -1 are MATCH_PARENT for width and height, so the page covers
                    // the whole root layout.
                    activity.rootLayout.addView(activity.overlayView, -1, -1);
                }
                activity.overlayView.animate().alpha(1.0f).setDuration(300L).withEndAction(new DispatchTask(this, 26)).start();
                // A null item list means nothing has been loaded yet, so the scan starts while the
                // page fades in.
                if (activity.items == null) {
                    activity.scanGallery();
                }
                break;
            }
            case 2: {
                MainActivityCallback callback = this.owner;
                MainActivity activity = callback.activity;
                FirstPageView firstPage = activity.firstPage;
                if (firstPage == null) {
                    activity.firstPage = new FirstPageView(activity);
                    activity.firstPage.setAlpha(0.0f);
                }
                if (activity.rootLayout.indexOfChild(activity.firstPage) == -1) {
                    activity.rootLayout.addView(activity.firstPage, -1, -1);
                }
                // Same steps as mode 1, applied to the first page, ending with TaskRunnable mode
                // 6.
                activity.firstPage.animate().alpha(1.0f).setDuration(300L).withEndAction(new TaskRunnable(this, 6)).start();
                if (activity.items == null) {
                    activity.scanGallery();
                }
                break;
            }
            case 3: {
                MainActivityCallback callback = this.owner;
                MainActivity activity = callback.activity;
                AppListView nativeBanner = activity.nativeBanner;
                if (nativeBanner == null) {
                    activity.nativeBanner = new AppListView(activity);
                    activity.nativeBanner.setAlpha(0.0f);
                }
                if (activity.rootLayout.indexOfChild(activity.nativeBanner) == -1) {
                    activity.rootLayout.addView(activity.nativeBanner, -1, -1);
                }
                // Same steps as mode 1, applied to the nativeBanner page, ending with TaskRunnable
                // mode 7.
                activity.nativeBanner.animate().alpha(1.0f).setDuration(300L).withEndAction(new TaskRunnable(this, 7)).start();
                if (activity.items == null) {
                    activity.scanGallery();
                }
                break;
            }
            case 0: {
                MainActivityCallback callback = this.owner;
                MainActivity activity = callback.activity;
                AppDrawerPage introView = activity.introView;
                if (introView == null) {
                    activity.introView = new AppDrawerPage(activity);
                    activity.introView.setAlpha(0.0f);
                }
                if (activity.rootLayout.indexOfChild(activity.introView) == -1) {
                    activity.rootLayout.addView(activity.introView, -1, -1);
                }
                // Same steps as mode 1, applied to the introView page, ending with DispatchTask
                // mode 25; PermissionResponseListener requests this mode after a storage
                // permission grant.
                activity.introView.animate().alpha(1.0f).setDuration(300L).withEndAction(new DispatchTask(this, 25)).start();
                if (activity.items == null) {
                    activity.scanGallery();
                }
                break;
            }
        }
    }
}

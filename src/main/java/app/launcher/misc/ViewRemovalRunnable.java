/*
 * Runs a deferred step for the main activity, chosen by mode. Modes 0 to 3 each detach one of the
 * pages that LayoutSwitcher attaches and scroll its list back to the top, so the page starts at
 * its first item when shown again. Any other mode opens the home screen in a new task and finishes
 * the activity.
 */
package app.launcher.misc;

import android.content.Intent;

import com.dortanix.iphonelauncher.p019ui.main.MainActivity;

public final class ViewRemovalRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public ViewRemovalRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                MainActivity activity = this.activity;
                // Mode numbers differ from LayoutSwitcher: here 0 is the first page, 1 the
                // overlay, 2 the intro view and 3 the native banner. The matching page field must
                // be non-null when its mode runs.
                activity.rootLayout.removeView(activity.firstPage);
                activity.firstPage.recyclerView.scrollToPosition(0);
                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                activity.rootLayout.removeView(activity.overlayView);
                activity.overlayView.recyclerView.scrollToPosition(0);
                break;
            }
            case 2: {
                MainActivity activity = this.activity;
                activity.rootLayout.removeView(activity.introView);
                activity.introView.recycler.scrollToPosition(0);
                break;
            }
            case 3: {
                MainActivity activity = this.activity;
                activity.rootLayout.removeView(activity.nativeBanner);
                activity.nativeBanner.recyclerView.scrollToPosition(0);
                break;
            }
            default: {
                // ActionClickListener flag 1 posts mode 4, which lands in this branch.
                Intent homeIntent = new Intent("android.intent.action.MAIN");
                homeIntent.addCategory("android.intent.category.HOME");
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity activity = this.activity;
                activity.startActivity(homeIntent);
                activity.finish();
            }
        }
    }
}

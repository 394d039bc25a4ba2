/*
 * Dialog callback for the main activity. Confirming finishes the activity, and cancelling posts
 * TaskRunnable mode 5 to run after 300 ms on a new Handler.
 */
package app.launcher.misc;

import android.os.Handler;

import com.dortanix.iphonelauncher.p019ui.main.MainActivity;

import app.dialog.DialogCallback;
import app.dispatch.TaskRunnable;

public final class MainFinishCallback implements DialogCallback {

    public final MainActivity activity;

    public MainFinishCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        this.activity.finish();
    }

    @Override
    public final void onCancel() {
        new Handler().postDelayed(new TaskRunnable(this, 5), 300L);
    }
}

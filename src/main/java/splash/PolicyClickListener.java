package splash;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.launcher.misc.DismissDialogListener;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.splash.ActivityPolicy;

/**
 * The two policy links of ActivityPolicy (kind 0 and 1): each opens the privacy policy text in
 * the same dialog as the settings screen's "privacy policy" row.
 */
public final class PolicyClickListener implements View.OnClickListener {
    public final ActivityPolicy activity;
    public final int kind;

    public PolicyClickListener(ActivityPolicy activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_policy);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new DismissDialogListener(dialog, 4));
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new DismissDialogListener(dialog, 4));
        dialog.show();
        dialog.getWindow().setLayout((int) (this.activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
    }
}

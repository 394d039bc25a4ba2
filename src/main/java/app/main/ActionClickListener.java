package app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortanix.iphonelauncher.R;

/**
 * OK button of the settings menu's text dialogs. kind 0 is the share dialog: it opens the system
 * share sheet with the app's store link. kind 1 is the privacy policy, which only needs closing.
 * Both dismiss the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SettingsMenuView view;
    public final Dialog dialog;
    public final int kind;

    public ActionClickListener(SettingsMenuView settingsMenuView, Dialog dialog, int kind) {
        this.view = settingsMenuView;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                Context context = this.view.getContext();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
                this.dialog.dismiss();
                break;
            }
            default:
                this.dialog.dismiss();
                break;
        }
    }
}

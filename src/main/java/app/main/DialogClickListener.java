/*
 * Handles the two settings dialogs, with kind choosing which one. Kind 0 is a reset dialog:
 * inputView is a CheckBox, and the launcher always restarts, the dialog closes and the host
 * activity finishes. Other kinds are a rating dialog: inputView is a RatingBar, and the star count
 * decides whether the store page opens. A wrong inputView type for the kind makes the cast throw.
 */
package app.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.database.MyDatabase;

public final class DialogClickListener implements View.OnClickListener {
    public final SettingsMenuView view;
    public final int kind;
    public final View inputView;
    public final Dialog dialog;

    public DialogClickListener(SettingsMenuView settingsMenuView, View inputView, Dialog dialog, int kind) {
        this.kind = kind;
        this.view = settingsMenuView;
        this.inputView = inputView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final SettingsMenuView settingsMenuView = this.view;
                final Context context = settingsMenuView.getContext();
                // When checked, this app's user data and the database cache are cleared before the
                // restart, and a toast first tells the user to reopen the app and grant
                // permissions again.
                if (((CheckBox) inputView).isChecked()) {
                    Toast.makeText(context, "Need open " + context.getString(R.string.app_name) + " and grant permissions again", Toast.LENGTH_LONG).show();
                    ((ActivityManager) context
                            .getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                    MyDatabase.clearCache(context);
                    SettingsMenuView.restartLauncher(context);
                } else {
                    SettingsMenuView.restartLauncher(context);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ((Activity) settingsMenuView.getContext()).finish();
                break;
            default:
                SettingsMenuView settingsMenuView2 = this.view;
                // The float rating is truncated, so 4.5 stars counts as 4, which falls through to
                // the thank-you toast without opening the store.
                int starPoint = (int) ((RatingBar) inputView).getRating();
                if (starPoint == 5) {
                    String packageName = settingsMenuView2.getContext().getPackageName();
                    try {
                        // The market: URI is tried first; if no app can handle it,
                        // ActivityNotFoundException sends the user to the web store page for the
                        // same package instead.
                        settingsMenuView2.getContext()
                                .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        settingsMenuView2.getContext()
                                .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                } else if (starPoint == 0) {
                    Toast.makeText(settingsMenuView2.getContext(), "Please add you rate", Toast.LENGTH_LONG)
                            .show();
                    // With no stars chosen, the method returns early, so the dialog stays open and
                    // no thank-you is shown.
                    return;
                }
                // Ratings of 1 to 4 reach here directly, and 5 stars reaches here after the store
                // opens, so both thank the user and dismiss.
                Toast.makeText(settingsMenuView2.getContext(), "Thank you so much ^^", Toast.LENGTH_LONG)
                        .show();
                dialog.dismiss();
        }
    }

}

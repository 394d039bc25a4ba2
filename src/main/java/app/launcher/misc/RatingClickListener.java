/*
 * Submit handler for the main activity's rating dialog: it reads the star count, truncates it to
 * an int and acts on the value. Five stars open the app's store page. Zero stars only shows a
 * reminder toast and keeps the dialog open. Every rating from one to five thanks the user, stores
 * "rate" = "never" and closes the dialog.
 */
package app.launcher.misc;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dortanix.iphonelauncher.p019ui.main.MainActivity;

public final class RatingClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final MainActivity activity;
    public final RatingBar ratingBar;
    public final SharedPreferences prefs;

    public RatingClickListener(
            MainActivity activity,
            RatingBar ratingBar,
            SharedPreferences prefs,
            Dialog dialog
    ) {
        super();
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.prefs = prefs;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean adsShown = MainActivity.sAdsShown;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();

        // The cast truncates, so 4.5 stars count as 4 and only a full five opens the store.
        int rating = (int) this.ratingBar.getRating();
        if (rating == 5) {
            String packageName = mainActivity.getPackageName();
            try {
                // The market: scheme is tried first; if no app handles it, the https store page
                // opens instead.
                mainActivity.startActivity(
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + packageName)
                        )
                );
            } catch (ActivityNotFoundException ignored) {
                mainActivity.startActivity(
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        )
                );
            }
        } else if (rating == 0) {
            Toast.makeText(mainActivity, "Please add you rate", 1).show();
            // Returning here skips the preference write and the dismiss, so the user can still
            // pick a rating.
            return;
        }
        Toast.makeText(mainActivity, "Thank you so much ^^", 1).show();
        this.prefs.edit().putString("rate", "never").apply();
        this.dialog.dismiss();
    }
}

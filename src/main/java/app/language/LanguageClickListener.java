/*
 * Handles the two buttons of the language screen: action 0 goes back, and any other action commits
 * the chosen language, opens the main screen and closes this one.
 */
package app.language;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.watchface2.WidgetRenderer;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.language.LanguageActivity;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int action;

    public LanguageClickListener(LanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LanguageActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                // The choice is saved under "set_language" with apply(), which writes in the
                // background. It is also pushed to the widget renderer, so both see the same
                // value.
                String language = activity.selectedLanguage;
                AppUtils.getPreferences(activity).edit().putString("set_language", language).apply();
                WidgetRenderer.setLanguage(activity, activity.selectedLanguage);

                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // The toast shows only when the screen was not reached on first launch.
                if (!activity.firstLaunch) {
                    Toast.makeText(activity, activity.getString(R.string.language_toast), Toast.LENGTH_LONG).show();
                }
                // finish() is skipped when the activity is already going away.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}

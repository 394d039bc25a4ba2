/*
 * Responds to the hide-navigation switch by showing one of two views, saving the choice and
 * telling the rest of the app about it. The saved preference is the opposite of the switch:
 * checked means hide, so show_navigation_bar is stored as false. A broadcast then reports the
 * change, and a toast confirms it.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.main.meme.HideNavigationActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class NavigationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final View offView;
    public final HideNavigationActivity activity;
    public final View onView;

    public NavigationToggleListener(HideNavigationActivity activity, View onView, View offView) {
        this.activity = activity;
        this.onView = onView;
        this.offView = offView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        boolean enabled = isChecked;
        HideNavigationActivity navigationActivity = activity;
        View onView = this.onView;
        View offView = this.offView;
        // Exactly one of the two views is visible at a time; INVISIBLE keeps the hidden one's
        // layout space.
        if (enabled) {
            onView.setVisibility(View.VISIBLE);
            offView.setVisibility(View.INVISIBLE);
        } else {
            offView.setVisibility(View.VISIBLE);
            onView.setVisibility(View.INVISIBLE);
        }
        // Inverted because the switch means hide, while the preference key means show.
        boolean enabled_ = !enabled;
        Context context = navigationActivity;
        AppUtils.getPreferences(context)
                .edit()
                .putBoolean("show_navigation_bar", enabled_)
                .apply();
        Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
        // The extra tells receivers which setting changed; they must check for this same value 7.
        intent.putExtra("data_id_notification", 7);
        context.sendBroadcast(intent);
        Toast.makeText(context, R.string.settings_applied, Toast.LENGTH_SHORT)
                .show();
    }
}

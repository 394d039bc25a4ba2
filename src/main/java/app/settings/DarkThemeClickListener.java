/*
 * Switches to the dark theme when its option is tapped, unless notchEnabled is set, in which case
 * the tap is ignored. Otherwise it marks the dark option, stores the theme as not light, then
 * broadcasts and closes the host.
 */
package app.settings;

import android.view.View;

import com.dortanix.iphonelauncher.utils.AppUtils;

public final class DarkThemeClickListener implements View.OnClickListener {
    public final SettingsDialog owner;

    public DarkThemeClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog settingsDialog = this.owner;
        if (!settingsDialog.notchEnabled) {
            settingsDialog.lightOption.setImChoose(false);
            settingsDialog.darkOption.setImChoose(true);
            AppUtils.setLauncherTheme(settingsDialog.getContext(), false);
            settingsDialog.sendResultAndFinish();
        }
    }
}

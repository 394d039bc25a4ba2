/*
 * Switches to the light theme when its option is tapped, unless notchEnabled is set, in which case
 * the tap is ignored. Otherwise it marks the light option, stores the theme as light, then
 * broadcasts and closes the host.
 */
package app.settings;

import android.view.View;

import com.dortanix.iphonelauncher.utils.AppUtils;

public final class LightThemeClickListener implements View.OnClickListener {
    public final SettingsDialog owner;

    public LightThemeClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog settingsDialog = this.owner;
        if (!settingsDialog.notchEnabled) {
            settingsDialog.darkOption.setImChoose(false);
            settingsDialog.lightOption.setImChoose(true);
            AppUtils.setLauncherTheme(settingsDialog.getContext(), true);
            settingsDialog.sendResultAndFinish();
        }
    }
}

package app.settings;

import app.launcher.ui2.SwitchWidgetListener;

/**
 * Handler of the settings' notch switch: the switch's change listener (MultiTypeWrapper kind 6)
 * reaches the settings panel through it, to store view_notch and lock or free the theme options.
 */
public final class NotchSwitchHandler implements SwitchWidgetListener {
    public final SettingsDialog settingView;

    public NotchSwitchHandler(SettingsDialog settingView) {
        this.settingView = settingView;
    }
}

package app.launcher.misc;

/**
 * What the settings menu hands its actions to. MainActivityCallback is the one implementation;
 * the menu casts back to it for each button.
 */
public interface SettingResultCallback {
}

package app.settings;

/**
 * The screen that hosts a SettingsDialog; a theme click hands the result back to it.
 */
public interface SettingsHost {
}

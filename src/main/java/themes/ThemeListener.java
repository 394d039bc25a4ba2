package themes;

/**
 * Result hook of the settings sheets (HomeLayout.settingsCallback).
 */
public interface ThemeListener {
}

package compat;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

/**
 * LauncherApps calls added in API level 25; callers check the level first.
 */
public final class LauncherAppsCompat {
    /**
     * Starts the app's shortcut with this id for the given user, without source bounds or options.
     */
    public static void startShortcut(LauncherApps launcherApps, String packageName, String shortcutId, UserHandle user) {
        launcherApps.startShortcut(packageName, shortcutId, null, null, user);
    }
}

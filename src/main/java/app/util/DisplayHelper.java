/*
 * Static helpers that build a DelegateLastClassLoader, provide a no-op init and let an activity
 * show over the lock screen.
 */
package app.util;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class DisplayHelper {

    /**
     * Classes are searched in the dex path str before falling back to parent.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String str) {
        return new DelegateLastClassLoader(str, parent);
    }

    public static void init() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}

package host;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

/** The phone's LauncherApps: it starts the activity that a launcher asks for, and records the shortcut it starts. */
@Implements(LauncherApps.class)
public class PhoneLauncherApps extends ShadowLauncherApps {
    /** The id of the last shortcut started. */
    public static String launchedShortcut;

    @Implementation
    protected void startMainActivity(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_MAIN)
                .setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Implementation
    protected void startShortcut(String packageName, String id, Rect bounds, Bundle options, UserHandle user) {
        launchedShortcut = id;
    }
}

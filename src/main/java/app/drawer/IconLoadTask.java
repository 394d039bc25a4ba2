/*
 * Runs one of two jobs for an AppDrawerPage, chosen by mode. Mode 0 removes the page's banner from
 * its container and is posted as the end action of hideBanner's fade. Any other mode resets the
 * page's current app icon: a custom icon file is deleted, and when getImage() is nonzero the
 * matching launcher activity's icon is made adaptive, saved as a PNG and its path recorded. That
 * mode then signals the page's handler with message 1.
 */
package app.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;

import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class IconLoadTask implements Runnable {
    public final int mode;
    public final AppDrawerPage page;
    public IconLoadTask(AppDrawerPage page, int mode) {
        this.mode = mode;
        this.page = page;
    }


    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                AppDrawerPage target = page;
                target.container.removeView(target.banner);
                break;
                default:{

                // Drops the custom icon and stores the app's own launcher icon in its place
                AppDrawerPage drawer = page;
                // A null or empty path means there is no custom file, so nothing is deleted and
                // the path is left as it is.
                if (drawer.app.getPathIcon() != null && !drawer.app.getPathIcon().isEmpty()) {
                    (new File(drawer.app.getPathIcon())).delete();
                    drawer.app.setPathIcon((String)null);
                }

                drawer.app.setAppIconChange(0);
                Bitmap icon = null;
                // When getImage() is 0 no new icon file is written, but the handler is still
                // signalled below.
                if (drawer.app.getImage() != 0) {
                    Context context = drawer.getContext();
                    String packageName = drawer.app.getPackageName();
                    String className = drawer.app.getClassName();
                    Drawable drawable = null;
                    // From API 26 every user profile is searched through LauncherApps; the
                    // labelled break leaves both loops at the first activity whose package and
                    // class both match.
                    if (Build.VERSION.SDK_INT >= 26) {
                        LauncherApps launcherApps = (LauncherApps)context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                        Iterator<UserHandle> profiles = launcherApps.getProfiles().iterator();

                        search:
                        while (profiles.hasNext()) {
                            Iterator<LauncherActivityInfo> activities = launcherApps.getActivityList((String)null, profiles.next()).iterator();
                            while (activities.hasNext()) {
                                LauncherActivityInfo info = activities.next();
                                if (info.getComponentName().getPackageName().equals(packageName)
                                        && info.getName().equals(className)) {
                                    drawable = info.getIcon(0);
                                    break search;
                                }
                            }
                        }
                    } else {
                        // Older releases resolve MAIN/LAUNCHER activities through PackageManager
                        // and take the first match; a null result list leaves drawable null.
                        Intent intent = new Intent("android.intent.action.MAIN", null);
                        intent.addCategory("android.intent.category.LAUNCHER");
                        List<ResolveInfo> resolved = context.getPackageManager().queryIntentActivities(intent, 0);
                        if (resolved != null) {
                            Iterator<ResolveInfo> iterator = resolved.iterator();
                            while (iterator.hasNext()) {
                                ResolveInfo info = iterator.next();
                                ActivityInfo activityInfo = info.activityInfo;
                                if (activityInfo.packageName.equals(packageName)
                                        && activityInfo.name.equals(className)) {
                                    drawable = info.loadIcon(context.getPackageManager());
                                    break;
                                }
                            }
                        }
                    }

                    if (drawable != null) {
                        icon = LauncherUtils.createAdaptiveIcon(context, drawable);
                    }

                    Bitmap result = icon;
                    // If no activity matched or no adaptive icon was made, a bundled bitmap
                    // resource is used instead.
                    if (icon == null) {
                        result = BitmapFactory.decodeResource(drawer.getResources(), 2131231130);
                    }

                    // The name carries the current time in milliseconds, so time 12345 gives <icon
                    // dir>/icon12345.png; the path is recorded only when saveBitmap reports
                    // success.
                    String path = LauncherUtils.getIconDir(drawer.getContext()) + "/icon" + System.currentTimeMillis() + ".png";
                    if (LauncherUtils.saveBitmap(path, result)) {
                        drawer.app.setPathIcon(path);
                    }
                }

                // Sent for every non-zero mode, whether or not a new icon was saved.
                drawer.handler.sendEmptyMessage(1);
            }
        }
    }
}

/*
 * Builds the launcher's app list and reconciles it with a saved layout. It first turns every
 * launchable activity into an AppItem, using LauncherApps across the user's profiles on API 26+ or
 * a MAIN/LAUNCHER intent query before that. Each saved entry is then matched to an installed app
 * by class and package name. A match becomes a restored item in resultItems and is taken out of
 * the working list. Leftover apps are appended to appList, and message 1 to a main-looper
 * LoadResultHandler passes both lists to the callback and closes the dialog.
 */
package com.dortanix.iphonelauncher.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import app.dialog.LoadingDialog;
import app.launcher.misc.MainActivityCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppListLoader implements Runnable {

    public final Context context;
    /**
     * Saved layout entries, read as model.AppEntry; null skips restoring entirely, so every
     * installed app lands in appList.
     */
    public final ArrayList savedItems;
    /**
     * Output list: restored items in saved-entry order, appended to without being cleared first.
     */
    public final ArrayList resultItems;
    /**
     * Output list: installed apps no saved entry claimed, appended after restoring finishes.
     */
    public final ArrayList appList;
    public final LoadCallback callback;
    public final LoadingDialog progress;

    public AppListLoader(Context context, ArrayList savedItems, ArrayList resultItems, ArrayList appList, MainActivityCallback callback, LoadingDialog progress) {
        this.context = context;
        this.savedItems = savedItems;
        this.resultItems = resultItems;
        this.appList = appList;
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public final void run() {
        Context context;
        // The handler is bound to the main looper, so the callback and dialog work run on the UI
        // thread whichever thread calls run.
        Handler handler = new Handler(Looper.getMainLooper(), new LoadResultHandler(context = this.context, this.callback, this.resultItems, this.appList, this.progress));
        ArrayList apps = new ArrayList();
        if (Build.VERSION.SDK_INT >= 26) {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService("launcherapps");
            // Each profile's activities are listed separately, and every item keeps the UserHandle
            // it was found under.
            List<UserHandle> profiles = launcherApps.getProfiles();
            for (int i = 0; i < profiles.size(); i++) {
                UserHandle userHandle = (UserHandle) profiles.get(i);
                for (LauncherActivityInfo launcherActivityInfo : launcherApps.getActivityList(null, userHandle)) {
                    String packageName = launcherActivityInfo.getComponentName().getPackageName();
                    String className = launcherActivityInfo.getName();
                    // Bit 1 is ApplicationInfo.FLAG_SYSTEM.
                    boolean isSystem = (launcherActivityInfo.getApplicationInfo().flags & 1) != 0;
                    com.dortanix.iphonelauncher.itemapp.AppItem appItem = new com.dortanix.iphonelauncher.itemapp.AppItem(context, launcherActivityInfo.getLabel().toString(), packageName, className, launcherActivityInfo.getIcon(0), isSystem, AppUtils.getAppCategory(launcherActivityInfo.getApplicationInfo(), packageName));
                    appItem.user = userHandle;
                    apps.add(appItem);
                }
            }
        } else {
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Only this pre-26 path drops the launcher's own package; the API 26+ path keeps
                // it.
                if (!packageName.equals(context.getPackageName())) {
                    com.dortanix.iphonelauncher.itemapp.AppItem appItem = new com.dortanix.iphonelauncher.itemapp.AppItem(context, resolveInfo.loadLabel(context.getPackageManager()).toString(), packageName, resolveInfo.activityInfo.name, resolveInfo.loadIcon(context.getPackageManager()), (resolveInfo.activityInfo.applicationInfo.flags & 1) != 0, AppUtils.getAppCategory(resolveInfo.activityInfo.applicationInfo, packageName));
                    appItem.user = android.os.Process.myUserHandle();
                    apps.add(appItem);
                }
            }
        }
        // Hidden apps are reduced to package names: a saved entry from one of these packages is
        // not restored, and its installed item stays in the leftover list for appList.
        ArrayList hiddenApps = AppUtils.getHiddenApps(context);
        ArrayList hiddenPackages = new ArrayList();
        Iterator it = hiddenApps.iterator();
        while (it.hasNext()) {
            hiddenPackages.add(((lock.LockedApp) it.next()).packageName);
        }
        ArrayList savedItems = this.savedItems;
        if (savedItems != null) {
            Iterator savedIterator = savedItems.iterator();
            while (savedIterator.hasNext()) {
                model.AppEntry savedApp = (model.AppEntry) savedIterator.next();
                Iterator appIterator = apps.iterator();
                while (true) {
                    if (appIterator.hasNext()) {
                        com.dortanix.iphonelauncher.itemapp.AppItem installed = (com.dortanix.iphonelauncher.itemapp.AppItem) appIterator.next();
                        // Class name is checked first, and a same-class app from another package
                        // or a hidden package makes the scan continue rather than stop; for saved
                        // (com.a, .Main) against installed [(com.b, .Main), (com.a, .Main)], the
                        // first is skipped and the second restored.
                        if (savedApp.className.equals(installed.getClassName())) {
                            String installedPackage = installed.getPackageName();
                            String savedPackage = savedApp.packageName;
                            if (!savedPackage.equals(installedPackage) || hiddenPackages.contains(savedPackage)) {
                                continue;
                            }
                            com.dortanix.iphonelauncher.itemapp.AppItem restored = new com.dortanix.iphonelauncher.itemapp.AppItem(savedApp);
                            // When the saved entry's image is 0, the restored item takes the
                            // installed item's freshly loaded bitmap; otherwise it keeps what the
                            // AppEntry constructor set.
                            if (savedApp.image == 0) {
                                Bitmap bitmap = installed.icon;
                                if (bitmap == null) {
                                    bitmap = null;
                                }
                                restored.icon = bitmap;
                            }
                            this.resultItems.add(restored);
                            // Removing the matched app and breaking at once means the iterator is
                            // never used after the list changes, and no second saved entry can
                            // claim the same app.
                            apps.remove(installed);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        if (apps.size() > 0) {
            this.appList.addAll(apps);
        }
        // Sent only after both lists are filled; message 1 makes LoadResultHandler call
        // onLoaded(resultItems, appList) and cancel the dialog.
        handler.sendEmptyMessage(1);
    }
}

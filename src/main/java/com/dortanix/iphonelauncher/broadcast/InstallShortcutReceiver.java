package com.dortanix.iphonelauncher.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.dragdrop.HomeLayout;
import app.itemview.AppIconView;

import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The legacy "add to home screen" broadcast of another app. An icon on this home screen is an
 * app's launcher activity, so only a shortcut whose intent names an installed launcher activity
 * that the home screen does not show yet is placed: as that app, under the shortcut's name. Any
 * other shortcut (a link, a contact, an intent with data or extras) has no item to hold it and is
 * dropped.
 */
public class InstallShortcutReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public InstallShortcutReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent data) {
        Intent shortcut = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        HomeLayout homeView = activity.homeView;
        if (shortcut == null || shortcut.getComponent() == null || shortcut.getData() != null || shortcut.getExtras() != null
                || homeView == null || homeView.allApps == null) {
            return;
        }
        ComponentName component = shortcut.getComponent();
        // One icon per activity: an app shown in the dock, on a page or in a folder keeps its icon
        // and label.
        for (AppIconView icon : UninstallShortcutReceiver.icons(homeView)) {
            LauncherItem shown = icon.getApps();
            for (Object app : shown instanceof AppFolder ? ((AppFolder) shown).apps : Collections.singletonList(shown)) {
                if (app instanceof AppItem && names((AppItem) app, component)) {
                    return;
                }
            }
        }
        AppItem item = AppUtils.findLauncherActivity(context.getApplicationContext(), component.getPackageName());
        if (item == null || !item.getClassName().equals(component.getClassName())) {
            return;
        }
        // An app whose icon was removed stays in the App Library: that entry makes way for the new
        // one, as when a hidden app is shown again.
        for (AppItem app : (ArrayList<AppItem>) homeView.allApps) {
            if (names(app, component)) {
                homeView.allApps.remove(app);
                homeView.libraryPage.onQueryChanged(app.getPackageName(), app.getClassName());
                break;
            }
        }
        String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        if (name != null && !name.isEmpty()) {
            item.setLabelChange(name);
        }
        homeView.addApp(item);
    }

    private static boolean names(AppItem app, ComponentName component) {
        return app.getPackageName().equals(component.getPackageName()) && app.getClassName().equals(component.getClassName());
    }
}

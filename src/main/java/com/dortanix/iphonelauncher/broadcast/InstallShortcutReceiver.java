package com.dortanix.iphonelauncher.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.dragdrop.HomeLayout;

import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;

import java.util.ArrayList;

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
        if (shortcut == null || shortcut.getComponent() == null || homeView == null || homeView.allApps == null) {
            return;
        }
        ComponentName component = shortcut.getComponent();
        // One icon per activity: an app already shown keeps its icon and label.
        for (AppItem app : (ArrayList<AppItem>) homeView.allApps) {
            if (app.getPackageName().equals(component.getPackageName()) && app.getClassName().equals(component.getClassName())) {
                return;
            }
        }
        AppItem item = AppUtils.findLauncherActivity(context.getApplicationContext(), component.getPackageName());
        if (item == null || !item.getClassName().equals(component.getClassName())) {
            return;
        }
        String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        if (name != null && !name.isEmpty()) {
            item.setLabelChange(name);
        }
        homeView.addApp(item);
    }
}

package com.dortanix.iphonelauncher.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.dragdrop.HomeLayout;
import app.grid.AppGridLayout;
import app.itemview.AppIconView;

import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.google.android.gms.internal.ads.L0_2;

import java.util.ArrayList;

/**
 * The legacy "remove from home screen" broadcast of another app. The icon of the activity that the
 * shortcut's intent names, shown under the shortcut's name, is taken off its page or the dock, as
 * the icon menu's remove does; the app itself stays in the App Library. Icons inside folders and
 * shortcuts without a named activity are left alone.
 */
public class UninstallShortcutReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public UninstallShortcutReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent data) {
        Intent shortcut = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        HomeLayout homeView = activity.homeView;
        if (shortcut == null || shortcut.getComponent() == null || name == null || homeView == null) {
            return;
        }
        ComponentName component = shortcut.getComponent();
        for (AppIconView icon : icons(homeView)) {
            if (icon.getApps() instanceof AppItem && name.equals(icon.label.getText().toString())) {
                AppItem app = (AppItem) icon.getApps();
                if (app.getPackageName().equals(component.getPackageName()) && app.getClassName().equals(component.getClassName())) {
                    L0_2.removeView(homeView, icon);
                }
            }
        }
    }

    /** The icons in the dock and on the grid pages, folders included. */
    static ArrayList<AppIconView> icons(HomeLayout homeView) {
        ArrayList<AppIconView> icons = new ArrayList<>(homeView.dock.items);
        for (Object page : homeView.pages) {
            if (page instanceof AppGridLayout) {
                icons.addAll(((AppGridLayout) page).items);
            }
        }
        return icons;
    }
}

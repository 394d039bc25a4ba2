/*
 * Reacts to the location flow for one owner. onResult resolves a city name from the two strings,
 * saves them as the location, then starts a weather load on a worker thread whose outcome goes to
 * a MessageDispatcher with code 6. onFinished closes a showing loading dialog and shows the
 * location dialog 200 ms later. onCancel opens the system location settings and finishes the
 * activity.
 */
package com.dortanix.iphonelauncher.widget.W_weather.utils;

import app.lookup.key.AttributeHolder;

import app.launcher.ui2.MessageDispatcher;

import app.dialog.LoadingDialog;
import app.dialog.DialogCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.dortanix.iphonelauncher.utils.StringsCallback;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class LocationPermissionCallback implements StringsCallback, DialogCallback {
    public final AttributeHolder owner;

    public LocationPermissionCallback(final AttributeHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        final AttributeHolder controller = this.owner;
        ((Activity) controller.activity).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        ((Activity) controller.activity).finish();
    }

    @Override
    public void onResult(String[] args) {
        final AttributeHolder widget = this.owner;
        LauncherUtils.getCityName((Activity) widget.activity, args[0], args[1]);
        AppUtils.saveLocation((Activity) widget.activity, args[0], args[1]);
        // The load's answer closes the searching dialog: the sheet opens, or the location dialog shows.
        Handler handler = new Handler(new MessageDispatcher(widget, 6));
        new Thread(new WeatherLoadTask(handler)).start();
    }

    @Override
    public void onFinished() {
        final AttributeHolder widget = this.owner;
        final LoadingDialog loadingDialog = (LoadingDialog) widget.dialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            ((LoadingDialog) widget.dialog).cancel();
        }
        // The delay lets the loading dialog finish closing first; new Handler() binds to the
        // calling thread's looper, so this must run on a looper thread.
        new Handler().postDelayed(new LocationDialogTask(widget, 0), 200L);
    }
}

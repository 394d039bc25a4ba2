/*
 * Shows one of two confirm dialogs on the owner's activity, chosen by mode. Mode 0 wires the
 * dialog to a LocationPermissionCallback for the same owner. Any other mode shows a different pair
 * of strings with a null callback. LocationPermissionCallback.onFinished posts this task with mode
 * 0.
 */
package com.dortanix.iphonelauncher.widget.W_weather.utils;

import app.lookup.key.AttributeHolder;

import app.dialog.ConfirmDialog;

import android.app.Activity;

public final class LocationDialogTask implements Runnable {
    public final int mode;
    public final AttributeHolder owner;
    public LocationDialogTask(final AttributeHolder owner, final int n) {
        this.mode = n;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final AttributeHolder widget = this.owner;
                // The owner's activity field is cast to Activity, so it must hold one when the
                // task runs.
                new ConfirmDialog((Activity) widget.activity, ((Activity) widget.activity).getString(2131886080), ((Activity) widget.activity).getString(2131886338), new LocationPermissionCallback(widget)).show();
                return;
            }
            default: {
                final AttributeHolder widget2 = this.owner;
                new ConfirmDialog((Activity) widget2.activity, ((Activity) widget2.activity).getString(2131886223), ((Activity) widget2.activity).getString(2131886225), null).show();
            }
        }
    }
}

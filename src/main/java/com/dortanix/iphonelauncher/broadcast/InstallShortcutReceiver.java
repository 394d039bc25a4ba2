package com.dortanix.iphonelauncher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Does nothing with the broadcast, so no shortcut is ever added.
 */
public class InstallShortcutReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent data) {
    }
}

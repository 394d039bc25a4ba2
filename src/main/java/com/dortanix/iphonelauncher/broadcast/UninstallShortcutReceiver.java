package com.dortanix.iphonelauncher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Does nothing with the broadcast, so no shortcut is ever removed.
 */
public class UninstallShortcutReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent data) {
    }
}

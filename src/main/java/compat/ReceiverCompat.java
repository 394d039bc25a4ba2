package compat;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Receiver registration from API 33 on, where each runtime receiver says whether other apps may
 * reach it.
 */
@TargetApi(33)
public final class ReceiverCompat {

    /**
     * Time, screen and wallpaper broadcasts come from the system, and "setting_change" from this
     * app, so the receiver is not exported.
     */
    public static void registerSettingsReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Package broadcasts are sent by the system for other apps' packages.
     */
    public static void registerPackageReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}

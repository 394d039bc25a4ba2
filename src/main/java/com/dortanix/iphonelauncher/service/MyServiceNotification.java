/*
 * Keeps per-package notification counts for badges as NotificationInfo entries in pendingCounts
 * and reports them through local broadcasts. When a notification is posted or removed,
 * updateBadgeCount recounts that package's active notifications and sends "change_notification"
 * with action_data 3, but only when the count changed. Connecting to the listener rebuilds the
 * list from all active notifications. Disconnecting clears it and calls broadcastCounts, which
 * saves the list as JSON under "count_noti" and sends action_data 1. countReceiver listens for
 * "action_notification" between onCreate and onDestroy. This app's own notifications are never
 * counted.
 */
package com.dortanix.iphonelauncher.service;

import notification.NotificationReceiver;

import badge.NotificationInfo;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortanix.iphonelauncher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.Gson;

public class MyServiceNotification extends NotificationListenerService {

    /**
     * Created in onCreate, so the callbacks that use it rely on onCreate having run first.
     */
    public ArrayList pendingCounts;
    public final NotificationReceiver countReceiver = new NotificationReceiver(this, 7);

    public final void broadcastCounts(ArrayList list) {
        Intent intent = new Intent("com.dortanix.iphonelauncher.change_notification");
        intent.putExtra("action_data", 1);
        // A null list skips saving to preferences, but the broadcast is still sent.
        if (list != null) {
            SharedPreferences.Editor editor = AppUtils.getPreferences(this.getApplicationContext()).edit();
            String jsonString = new Gson().toJson(list);
            editor.putString("count_noti", jsonString).apply();
        }
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * A zero notification number counts as one more notification, while a nonzero number sets a
     * floor through max. For numbers 0, 5, 0 the count goes 1, then max(1,5)=5, then 6.
     */
    public final void updateBadgeCount(String pkg) {
        try {
            StatusBarNotification[] notifications = this.getActiveNotifications();
            int maxCount = 0;
            int length = notifications.length;
            for (int i = 0; i < length; ++i) {
                StatusBarNotification statusBarNotification = notifications[i];
                String packageName = statusBarNotification.getPackageName();
                Notification notification = statusBarNotification.getNotification();
                if (packageName != null && notification != null && !packageName.equals(this.getPackageName()) && packageName.equals(pkg)) {
                    int count = notification.number;
                    maxCount = count == 0 ? ++maxCount : Math.max(maxCount, count);
                }
            }

            boolean shouldAdd = true;
            boolean shouldUpdate = true;
            Iterator iterator = pendingCounts.iterator();

            while (iterator.hasNext()) {
                NotificationInfo item = (NotificationInfo) iterator.next();
                // Only the first entry for the package is updated. If the count is unchanged, no
                // broadcast is sent.
                if (item.packageName.equals(pkg)) {
                    shouldAdd = false;
                    if (item.count != maxCount) {
                        item.count = maxCount;
                    } else {
                        shouldUpdate = false;
                    }
                    // An entry whose count drops to 0 is removed. The loop breaks right after, so
                    // the iterator is never advanced past the removal.
                    if (item.count == 0) {
                        pendingCounts.remove(item);
                    }
                    break;
                }
            }
            // A package not yet listed is added even when its count is 0, and its count is
            // broadcast.
            if (shouldAdd) {
                pendingCounts.add(new NotificationInfo(pkg, maxCount));
            }
            if (shouldUpdate) {
                Intent intent = new Intent("com.dortanix.iphonelauncher.change_notification");
                intent.putExtra("action_data", 3);
                intent.putExtra("data_id_notification", maxCount);
                intent.putExtra("data_pkg", pkg);
                LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(intent);
            }
        } catch (Exception ignored) {
        }
    }


    public final void onCreate() {
        super.onCreate();
        pendingCounts = new ArrayList<NotificationInfo>();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        // Registered against the application context, and onDestroy unregisters it from that same
        // context.
        broadcastManager.registerReceiver(countReceiver, new IntentFilter("com.dortanix.iphonelauncher.action_notification"));
    }

    public final void onDestroy() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        broadcastManager.unregisterReceiver(countReceiver);
        super.onDestroy();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification notification) {
        super.onNotificationPosted(notification);
        String pkg = notification.getPackageName();
        if (pkg != null) {
            updateBadgeCount(pkg);
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification) {
        super.onNotificationRemoved(notification);
        String pkg = notification.getPackageName();
        if (pkg != null) {
            updateBadgeCount(pkg);
        }
    }

    public final void onListenerConnected() {
        super.onListenerConnected();
        // Cleared first so the rebuild starts empty. No broadcast is sent after the rebuild.
        pendingCounts.clear();

        try {
            StatusBarNotification[] notifications = this.getActiveNotifications();
            StatusBarNotification[] notificationArray = notifications;
            int length = notifications.length;

            for (int i = 0; i < length; ++i) {
                StatusBarNotification notification = notificationArray[i];
                String pkg = notification.getPackageName();
                Notification notif = notification.getNotification();
                if (pkg != null && notif != null && !pkg.equals(this.getPackageName())) {
                    int count = notif.number;
                    boolean found = false;
                    Iterator iterator = pendingCounts.iterator();
                    while (iterator.hasNext()) {
                        NotificationInfo item = (NotificationInfo) iterator.next();
                        // For an existing entry, a zero number adds one, then a larger number
                        // raises the count. For numbers 0, 0, 4 the count goes 1, 2, then 4.
                        if (item.packageName.equals(pkg)) {
                            found = true;
                            if (count == 0) {
                                ++item.count;
                            }
                            if (item.count < count) {
                                item.count = count;
                            }
                            break;
                        }
                    }
                    // Applies only to new entries, which start at 1 for a zero number.
                    if (count == 0) {
                        count = 1;
                    }
                    if (!found) {
                        pendingCounts.add(new NotificationInfo(pkg, count));
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        pendingCounts.clear();
        // The list was just cleared, so "count_noti" is saved as an empty JSON array.
        this.broadcastCounts(pendingCounts);
    }

}

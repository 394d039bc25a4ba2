package notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortanix.iphonelauncher.service.MyServiceNotification;

/**
 * Receiver whose role is picked by kind. Kind 7: a request for the badge counts (local
 * "action_notification", sent once the home has loaded) makes the service save and send its
 * current counts.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public NotificationReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 7:
                MyServiceNotification service = (MyServiceNotification) this.target;
                service.broadcastCounts(service.pendingCounts);
                return;
            default:
                return;
        }
    }
}

package com.dortanix.iphonelauncher.utils;

import android.os.Handler;
import android.os.Message;

import com.dortanix.iphonelauncher.HomeActivity;
import app.compat.MultiTypeWrapper;
import app.receiver.CallbackAdapter;

import java.util.ArrayList;

/**
 * The casts require owner.target to be a MultiTypeWrapper whose target is a HomeActivity.
 */
public final class MessageHandlerCallback implements Handler.Callback {
    public final CallbackAdapter owner;
    public final ArrayList apps;

    public MessageHandlerCallback(final CallbackAdapter owner, ArrayList apps) {
        this.owner = owner;
        this.apps = apps;
    }

    @Override
    public final boolean handleMessage(Message message) {
        MultiTypeWrapper wrapper = (MultiTypeWrapper) this.owner.target;
        ArrayList apps = this.apps;
        // With an empty list, the message is consumed (returns true) without touching the
        // activity.
        if(apps.size() > 0) {
            HomeActivity home = (HomeActivity) wrapper.target;
            com.google.android.gms.ads.identifier.a.s(apps.get(home.pendingCount));
            LauncherUtils.getAnimDir(home);
            throw null;
        }
        return true;
    }
}

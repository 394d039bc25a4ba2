/*
 * Handler callback that hands its fixed list to the ListCallback on every message, whatever its
 * what code, and marks each message handled.
 */
package com.dortanix.iphonelauncher.utils;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class ListDeliveryHandler implements Handler.Callback {
    public final ArrayList items;
    public final ListCallback callback;

    public ListDeliveryHandler(ListCallback callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final boolean handleMessage(Message message) {
        callback.onListReady(items);
        return true;
    }
}

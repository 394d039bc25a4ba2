/*
 * Main-looper receiver for AppLoadTask mode 0. Message 1 delivers the filled list with null as the
 * second argument, message 2 shows a long toast, and other codes do nothing. Unlike
 * LoadResultHandler it has no dialog to cancel and catches no exceptions.
 */
package com.dortanix.iphonelauncher.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

public final class ResultHandler implements Handler.Callback {
    public final Context context;
    public final ArrayList items;
    public final LoadCallback callback;

    public ResultHandler(Context context, LoadCallback callback, ArrayList items) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 2) {
            Toast.makeText(context, 2131886335, 1).show();
        } else if (what == 1) {
            ArrayList items = this.items;
            callback.onLoaded(items, null);
        }
        return true;
    }
}

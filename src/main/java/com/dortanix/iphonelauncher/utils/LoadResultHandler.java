/*
 * Main-looper receiver for AppListLoader. Message 1 passes the restored items and the leftover app
 * list to the callback, message 2 shows a long toast, and any other code does neither. In every
 * case the progress dialog is then cancelled.
 */
package com.dortanix.iphonelauncher.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.dialog.LoadingDialog;

import java.util.ArrayList;

public final class LoadResultHandler implements Handler.Callback {
    public final Context context;
    public final ArrayList items;
    public final ArrayList extraItems;
    public final LoadCallback callback;
    public final LoadingDialog progress;

    public LoadResultHandler(Context context, LoadCallback callback, ArrayList items, ArrayList extraItems, LoadingDialog progress) {
        this.context = context;
        this.callback = callback;
        this.items = items;
        this.extraItems = extraItems;
        this.progress = progress;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Any exception is caught and dropped, so a throwing callback skips cancelling the dialog
        // while the message still counts as handled.
        try {
            int what = message.what;
            if (what == 2) {
                Toast.makeText(context, 2131886335, 1).show();
            } else if (what == 1) {
                callback.onLoaded(items, extraItems);
            }
            progress.cancel();
        } catch (Exception e) {
        }
        return true;
    }
}

/*
 * Drives a one-at-a-time download of a list of links on a Handler's thread. The cursor,
 * pendingCount, lives on the HomeActivity reached through owner and its MultiTypeWrapper. Each
 * handled message starts one background download of the next link, and that download's completion
 * message triggers the next step. When the list is empty, messages are ignored, and message.what
 * is never checked.
 */
package com.dortanix.iphonelauncher.utils;

import android.os.Handler;
import android.os.Message;

import com.dortanix.iphonelauncher.HomeActivity;
import app.cards.WeatherCard;
import app.compat.MultiTypeWrapper;
import app.receiver.CallbackAdapter;
import app.widget.render.WidgetRenderUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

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
        if(apps.size() > 0) {
            HomeActivity home = (HomeActivity) wrapper.target;
            // Each listed file is fetched in turn into the animation folder, under its own name;
            // each fetch, done or failed, sends 1 again. After the last the dialog closes and the
            // card shows its animation switch.
            if (home.pendingCount < apps.size()) {
                // The cursor advances before the thread starts; nothing here resets it, so a later
                // list begins at whatever index was left.
                String link = (String) apps.get(home.pendingCount++);
                // The file name is the text after the last '/', so "a/b/rain.json" gives
                // "rain.json"; a link with no '/' keeps its full text.
                File file = new File(LauncherUtils.getAnimDir(home), link.substring(link.lastIndexOf('/') + 1));
                // The reply goes to the same Handler that delivered this message, which keeps
                // every step on one thread.
                Handler handler = message.getTarget();
                new Thread(() -> {
                    try (InputStream in = new URL(link).openStream()) {
                        WidgetRenderUtils.copyStreamToFile(in, file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(1);
                }).start();
            } else {
                if (home.loadingDialog.isShowing()) {
                    home.loadingDialog.cancel();
                }
                ((WeatherCard) home.homeView.activeWidgetView).refreshUnits();
            }
        }
        // Returning true stops the Handler from also calling its own handleMessage.
        return true;
    }
}

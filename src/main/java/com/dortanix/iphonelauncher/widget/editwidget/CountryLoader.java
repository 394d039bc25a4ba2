/*
 * Reads the bundled country.json asset, parses it into CityZone entries and appends each to the
 * shared list, then sends message 1 to the handler. It touches no views, so it can run off the
 * main thread. The receiver of message 1 decides what to do with the filled list.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.google.gson.Gson;

import timezone.CityZone;

public final class CountryLoader implements Runnable {
    public final Handler handler;

    public final ArrayList list;

    public final SearchPanel picker;

    public CountryLoader(final SearchPanel picker, final ArrayList list, final Handler handler) {
        this.picker = picker;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public final void run() {
        final SearchPanel picker = this.picker;
        String contents = "";
        try {
            final InputStream open = picker.getContext().getAssets().open("country.json");
            // available() is taken as the asset's full size, and one read fills the buffer.
            final byte[] buffer = new byte[open.available()];
            open.read(buffer);
            open.close();
            contents = new String(buffer);
        } catch (IOException ignored) {
        }
        if (!contents.isEmpty()) {
            // Gson parse errors are not caught here; one would end run before the message is sent.
            final ArrayList list = (ArrayList) new Gson().fromJson(contents, new ViewPickCity$3().getType());
            // A null result, such as from JSON null, or an empty array adds nothing.
            if (list != null && list.size() > 0) {
                for (final Object next : list) {
                    this.list.add((CityZone) next);
                }
            }
        }
        this.handler.sendEmptyMessage(1);
    }
}

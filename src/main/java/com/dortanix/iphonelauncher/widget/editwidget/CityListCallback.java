package com.dortanix.iphonelauncher.widget.editwidget;

import android.os.Handler;
import android.os.Message;

import app.launcher.ui.WidgetListAdapter;

import java.util.ArrayList;

/**
 * Appends cities to both lists, the shown source and the full items, so filtering through items
 * still sees them. Each call appends again.
 */
public final class CityListCallback implements Handler.Callback {
    public final ArrayList cities;

    public final SearchPanel picker;

    public CityListCallback(final SearchPanel picker, final ArrayList cities) {
        this.picker = picker;
        this.cities = cities;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        final WidgetListAdapter adapter = (WidgetListAdapter) this.picker.adapter;
        final ArrayList items = (ArrayList) adapter.source;
        items.addAll(cities);
        ((ArrayList) adapter.items).addAll(cities);
        adapter.notifyDataSetChanged();
        // The message contents are ignored. Returning true marks the message as handled.
        return true;
    }
}

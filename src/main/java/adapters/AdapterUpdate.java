package adapters;

import java.util.ArrayList;

import app.launcher.ui.ItemAdapter;

/**
 * Items to append to an adapter's list; TaskRunnable 25 adds them and announces the new rows.
 */
public final class AdapterUpdate {
    public final ItemAdapter adapter;
    public final ArrayList newItems;

    public AdapterUpdate(ItemAdapter adapter, ArrayList newItems) {
        this.adapter = adapter;
        this.newItems = newItems;
    }
}

package app.launcher.ui;

import android.view.View;

/**
 * Click handler for ItemAdapter type 1 rows. It reads the item at the holder's current layout
 * position.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AppIconHolder holder;

    public ActionClickListener(AppIconHolder appIconHolder) {
        this.holder = appIconHolder;
    }

    @Override
    public final void onClick(View view) {
        AppIconHolder holder = this.holder;
        ItemAdapter adapter = holder.adapter;
        Object source = adapter.source;

        com.google.android.gms.ads.identifier.a.s(adapter.items.get(holder.getLayoutPosition()));
        throw null;
    }
}

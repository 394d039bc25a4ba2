/*
 * Holds one widget-group row in the widget list. The constructor styles the row's label and
 * divider and routes clicks to ProviderClickListener, which reads the group at this holder's
 * position.
 */
package app.launcher.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui2.AppItemView;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public final WidgetListAdapter adapter;
    public final AppItemView view;

    public AppViewHolder(WidgetListAdapter adapter, AppItemView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.view = itemView;
        int color = Color.parseColor("#40333333");
        itemView.labelView.setTextColor(-16777216);
        itemView.divider.setBackgroundColor(color);
        // The listener reads adapter.items and adapter.host, so this holder needs the adapter set
        // above.
        itemView.setOnClickListener(new ProviderClickListener(this));
    }
}

/*
 * Holds one app row for the search list: it keeps the owning adapter and the row view, and wires a
 * click on the whole row to open the app at the holder's position.
 */
package app.launcher.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui2.AppItemView;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {

    public final WidgetListAdapter adapter;
    public final AppItemView view;

    public AppItemViewHolder(WidgetListAdapter adapter, AppItemView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.view = itemView;
        itemView.setOnClickListener(new AppItemClickListener(this));
    }
}

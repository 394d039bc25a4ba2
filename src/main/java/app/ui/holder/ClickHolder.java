/*
 * Holds one ClickView row for an ItemAdapter and attaches a HolderClickListener to it once, at
 * construction. The listener reads the row's position only when clicked, so recycled rows stay
 * correct.
 */
package app.ui.holder;

import app.launcher.ui.ItemAdapter;
import app.launcher.view.ClickView;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ClickView view;

    public ClickHolder(ItemAdapter itemAdapter, ClickView clickView) {
        super(clickView);
        this.adapter = itemAdapter;
        this.view = clickView;
        clickView.setOnClickListener(new HolderClickListener(this));
    }
}

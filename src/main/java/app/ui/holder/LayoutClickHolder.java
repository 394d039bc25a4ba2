/*
 * Holds an AppTileWithActions row for an ItemAdapter. At construction it gives the tile an
 * ActionListener of type 4, bound to this holder, as its layout click handler, so that listener
 * can reach both the adapter and the view.
 */
package app.ui.holder;

import app.action.ActionListener;
import app.launcher.ui.ItemAdapter;
import app.launcher.view.AppTileWithActions;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutClickHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final AppTileWithActions view;

    public LayoutClickHolder(ItemAdapter itemAdapter, AppTileWithActions appTileWithActions) {
        super(appTileWithActions);
        this.adapter = itemAdapter;
        this.view = appTileWithActions;
        appTileWithActions.setLayoutClick(new ActionListener(this, 4));
    }
}

/*
 * ViewHolder that ties one AppTileView to its ItemAdapter and installs, as the tile's layout
 * click, an ActionListener built from this holder with code 16.
 */
package recycler;

import app.action.ActionListener;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.ItemAdapter;
import app.launcher.view.AppTileView;

public final class RecyclerItemHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter self;
    public final AppTileView view;

    public RecyclerItemHolder(ItemAdapter self, AppTileView view) {
        super(view);
        this.self = self;
        this.view = view;
        view.setLayoutClick(new ActionListener(this, 16));
    }
}

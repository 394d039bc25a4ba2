package folder;

import androidx.recyclerview.widget.RecyclerView;

import app.itemview.FolderIconView;
import app.launcher.ui.ItemAdapter;
import app.main.ClickDispatcher;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final FolderIconView view;

    /**
     * A tap opens the app shown in this cell; ClickDispatcher reads it from the view at tap time.
     */
    public FolderViewHolder(ItemAdapter adapter, FolderIconView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setOnClickListener(new ClickDispatcher(this, 4));
    }
}

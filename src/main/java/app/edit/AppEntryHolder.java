package app.edit;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.MultiTypeWrapper;
import app.launcher.view.AppListItemView;

public final class AppEntryHolder extends RecyclerView.ViewHolder {
    public final AppEntryAdapter adapter;
    public final AppListItemView view;

    /**
     * The row's action icon moves the app to the other list. The handler reads the row at tap
     * time, so rebinding needs no new listener.
     */
    public AppEntryHolder(AppEntryAdapter adapter, AppListItemView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setLayoutClick(new MultiTypeWrapper(this, 3));
    }
}

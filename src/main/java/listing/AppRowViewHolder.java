package listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.WidgetListAdapter;
import app.launcher.view.AppRowView;
import com.dortanix.iphonelauncher.itemapp.AppItem;

import java.util.ArrayList;

public final class AppRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final WidgetListAdapter adapter;
    public final AppRowView view;

    /**
     * The row reads its app at tap time from the adapter's source, so rebinding needs no new
     * listener.
     */
    public AppRowViewHolder(WidgetListAdapter adapter, AppRowView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        AppItem appItem = (AppItem) ((ArrayList) this.adapter.source).get(getLayoutPosition());
        ((AppRowHost) this.adapter.host).onAppClicked(appItem);
    }
}

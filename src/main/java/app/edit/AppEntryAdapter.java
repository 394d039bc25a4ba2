package app.edit;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.PlainViewHolder;
import app.launcher.view.AppListItemView;
import app.launcher.view.TitleLayout;
import app.receiver.DispatchTask;
import com.dortanix.iphonelauncher.itemapp.AppItem;

import java.util.ArrayList;

/**
 * Two lists of apps under their own headings: row 0 heads the selected apps, which fill rows 1..n,
 * row n+1 heads the available apps, which start at row n+2. The lists are the owner's own, so the
 * owner's changes show here once notified.
 */
public final class AppEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean busy;
    public final Handler handler = new Handler();
    /** Clears busy; a tap posts it so that the next tap counts only after the row has moved. */
    public final DispatchTask unlockRunnable = new DispatchTask(this, 13);
    public final ArrayList selectedApps;
    public final ArrayList availableApps;
    public final AppSelectionListener listener;
    public final int selectedTitle;
    public final int availableTitle;

    public AppEntryAdapter(ArrayList selectedApps, ArrayList availableApps, AppSelectionListener listener, int selectedTitle, int availableTitle) {
        this.selectedApps = selectedApps;
        this.availableApps = availableApps;
        this.listener = listener;
        this.selectedTitle = selectedTitle;
        this.availableTitle = availableTitle;
    }

    @Override
    public final int getItemCount() {
        return this.selectedApps.size() + this.availableApps.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is a heading, 1 an app row.
        return position == 0 || position == this.selectedApps.size() + 1 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerPosition = this.selectedApps.size() + 1;
        if (holder instanceof PlainViewHolder) {
            ((TitleLayout) holder.itemView).setTitle(position == 0 ? this.selectedTitle : this.availableTitle);
            return;
        }
        AppListItemView view = ((AppEntryHolder) holder).view;
        if (position < headerPosition) {
            view.setApp((AppItem) this.selectedApps.get(position - 1));
            view.setImAction(true);
        } else {
            view.setApp((AppItem) this.availableApps.get(position - headerPosition - 1));
            view.setImAction(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PlainViewHolder(new TitleLayout(parent.getContext()));
        }
        return new AppEntryHolder(this, new AppListItemView(parent.getContext()));
    }
}

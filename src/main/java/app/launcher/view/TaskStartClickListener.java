/*
 * Handles a tap on the start button of an AppTileWithActions by running a background task for the
 * app in the tapped row and showing a short toast.
 */
package app.launcher.view;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.action.ActionListener;
import app.drawer.AppDrawerPage;
import app.ui.holder.PageHost;
import app.ui.holder.LayoutClickHolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;

public final class TaskStartClickListener implements View.OnClickListener {

    public final AppTileWithActions owner;

    public TaskStartClickListener(AppTileWithActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // This uses the same cast chain as the menu button. The stored listener must be an
        // ActionListener targeting a LayoutClickHolder whose adapter source is an AppDrawerPage.
        LayoutClickHolder item = (LayoutClickHolder) ((ActionListener) owner.listener).target;
        handleAppStartTask((PageHost) item.adapter.source, item.adapter.items, item.getLayoutPosition());
    }

    private void handleAppStartTask(PageHost appDrawer,List<AppItem> all, int position) {
        AppItem appItem = all.get(position);
        AppDrawerPage parent = (AppDrawerPage) appDrawer;
        if (!parent.loaded) {
            parent.app = appItem;
            // loaded is set before the thread starts. While it stays true, taps on either of the
            // row's buttons do nothing.
            parent.loaded = true;
            new Thread(new app.drawer.IconLoadTask(parent, 1)).start();
            Toast.makeText(parent.getContext(), 2131886178, Toast.LENGTH_SHORT).show();

        }
    }
}

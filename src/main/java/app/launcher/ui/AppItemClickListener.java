package app.launcher.ui;

import android.view.View;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.grid.SearchPanelListener;
import apps.AppsView;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import java.util.ArrayList;

public final class AppItemClickListener implements View.OnClickListener {

    public final AppItemViewHolder holder;

    public AppItemClickListener(AppItemViewHolder appItemViewHolder) {
        holder = appItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AppItemViewHolder holder = this.holder;
        WidgetListAdapter adapter = holder.adapter;
        AppListHost host = (AppListHost) adapter.host;
        AppItem item = ((ArrayList<AppItem>) adapter.items).get(holder.getLayoutPosition());
        AppsView appsView = (AppsView) host;
        // This is the apps view's x position in the window. Past 30 px in either direction the
        // view is still sliding, so the tap is dropped.
        int[] others = new int[2];
        appsView.getLocationInWindow(others);
        // Only react while the view sits near its horizontal rest position
        if (Math.abs(others[0]) > 30) {
            return;
        }
        // An attached search panel's drawer is closed before the app opens.
        SearchPanelListener searchPanel2 = appsView.searchPanelListener;
        if (searchPanel2 != null) {
            searchPanel2.host.drawerController.close(true);
        }
        HomeLayout homeLayout = ((PageController2) appsView.pageController).homeLayout;
        // openMode is set before onAppOpened so that this open runs in mode 1.
        homeLayout.openMode = 1;
        homeLayout.onAppOpened(item);
    }
}

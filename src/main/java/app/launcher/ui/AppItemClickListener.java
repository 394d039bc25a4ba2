package app.launcher.ui;

import android.view.View;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import java.util.ArrayList;
import library.AppListView;

public final class AppItemClickListener implements View.OnClickListener {

    public final AppItemViewHolder holder;

    public AppItemClickListener(AppItemViewHolder appItemViewHolder) {
        holder = appItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AppItemViewHolder holder = this.holder;
        WidgetListAdapter adapter = holder.adapter;
        AppItem item = ((ArrayList<AppItem>) adapter.items).get(holder.getLayoutPosition());
        AppListView appsView = (AppListView) adapter.host;
        // This is the apps view's x position in the window. Past 30 px in either direction the
        // view is still sliding, so the tap is dropped.
        int[] others = new int[2];
        appsView.getLocationInWindow(others);
        // Only react while the view sits near its horizontal rest position
        if (Math.abs(others[0]) > 30) {
            return;
        }
        HomeLayout homeLayout = ((PageController2) appsView.pageController).homeLayout;
        // The library's search, which shows this list, is closed before the app opens.
        homeLayout.libraryPage.collapse(true);
        // homeState is set before onAppSelected so that this open runs in mode 1.
        homeLayout.homeState = 1;
        homeLayout.onAppSelected(item);
    }
}

/*
 * Handles a tap on a ClickHolder row by starting a background FetchTask for the row's integer item
 * on the drawer page.
 */
package app.ui.holder;

import app.drawer.AppBannerView;
import app.drawer.AppDrawerPage;
import app.launcher.ui.ItemAdapter;
import app.task.FetchTask;

import android.view.View;
import android.widget.Toast;

public final class HolderClickListener implements View.OnClickListener {
    public final ClickHolder holder;

    public HolderClickListener(ClickHolder clickHolder) {
        this.holder = clickHolder;
    }

    @Override
    public final void onClick(View view) {
        ClickHolder clickHolder = this.holder;
        ItemAdapter itemAdapter = clickHolder.adapter;
        // The adapter's source must be both a PickResultHolder and an AppBannerView whose listener
        // is an AppDrawerPage; any other type throws ClassCastException.
        PickResultHolder itemList = (PickResultHolder) itemAdapter.source;
        int intValue = (Integer) itemAdapter.items.get(clickHolder.getLayoutPosition());
        AppDrawerPage appDrawerPage = (AppDrawerPage) ((AppBannerView) itemList).listener;
        appDrawerPage.hideBanner();
        appDrawerPage.loaded = true;
        // The fetch runs on a new thread so the click returns at once, and a short toast (0 is
        // LENGTH_SHORT) shows right away.
        new Thread(new FetchTask(intValue, 2, appDrawerPage)).start();
        Toast.makeText(appDrawerPage.getContext(), 2131886178, 0).show();
    }
}

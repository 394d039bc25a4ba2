/*
 * Opens the app shown in a tapped search result row, then closes the search view.
 */
package search;

import android.view.View;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import app.launcher.view.AppRowView;

public final class AppClickListener implements View.OnClickListener {
    public final AppRowView item;
    public final AppSearchLayout owner;

    public AppClickListener(AppSearchLayout appSearchLayout, AppRowView row) {
        this.owner = appSearchLayout;
        this.item = row;
    }

    @Override
    public final void onClick(View view) {
        AppItem app = this.item.getApp();
        // Rows with no app ignore the tap.
        if (app != null) {
            // The owner's searchResult must already be set through setSearchResult, because its
            // homeLayout is read here.
            HomeLayout homeLayout = ((PageController2) this.owner.searchResult).homeLayout;
            homeLayout.onAppSelected(app);
            homeLayout.searchView.hide();
        }
    }
}

/*
 * Opens the app held by a result view from the results adapter and then hides the search view, the
 * same path AppClickListener takes for rows.
 */
package search;

import android.view.View;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.itemview.FolderIconView;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import app.search.SearchHost;

public final class AppPickListener implements View.OnClickListener {
    public final FolderIconView row;
    public final ResultsAdapter owner;

    public AppPickListener(ResultsAdapter resultsAdapter, FolderIconView view) {
        this.owner = resultsAdapter;
        this.row = view;
    }

    @Override
    public final void onClick(View view) {
        SearchHost searchResult = this.owner.searchResult;
        // The value from getApps() is passed on as a single AppItem; any other type makes this
        // cast throw.
        AppItem app = (AppItem) this.row.getApps();
        HomeLayout homeLayout = ((PageController2) searchResult).homeLayout;
        homeLayout.onAppSelected(app);
        homeLayout.searchView.hide();
    }
}

/*
 * Opens the search bar through expand; SearchBarView attaches it to its tap area, which expand
 * then hides.
 */
package app.launcher.ui2;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    public final SearchBarView searchBar;

    public ExpandClickListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        searchBar.expand();
    }
}

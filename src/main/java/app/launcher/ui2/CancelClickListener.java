/*
 * Cancel-button click handler: collapses the search bar with notify true, so the listener's
 * onSearchClosed callback fires.
 */
package app.launcher.ui2;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final SearchBarView searchBar;

    public CancelClickListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        searchBar.collapse(true);
    }
}

/*
 * Clear-button click handler: empties the bar's edit text, which fires its type 0 watcher and so
 * hides this button again.
 */
package app.launcher.ui2;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
    public final SearchBarView searchBar;

    public ClearTextClickListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View view) {
        searchBar.editText.setText("");
    }
}

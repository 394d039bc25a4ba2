/*
 * Hides the search overlay whenever the view it is attached to is clicked.
 */
package app.search;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener
{
    public final SearchOverlay searchView;

    public HideOnClickListener(SearchOverlay searchOverlay)
    {
        this.searchView = searchOverlay;
    }

    @Override
    public final void onClick(View view) {
        this.searchView.hide();
    }
}

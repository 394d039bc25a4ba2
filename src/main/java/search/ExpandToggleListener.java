/*
 * Switches the apps section between three rows and all rows when its see more / see less label is
 * tapped, then refreshes row visibility and the label.
 */
package search;

import android.view.View;

public final class ExpandToggleListener implements View.OnClickListener {
    public final AppSearchLayout owner;

    public ExpandToggleListener(AppSearchLayout appSearchLayout) {
        this.owner = appSearchLayout;
    }

    @Override
    public final void onClick(View view) {
        AppSearchLayout appSearchLayout = this.owner;
        appSearchLayout.expanded = !appSearchLayout.expanded;
        appSearchLayout.updateVisibility();
    }
}

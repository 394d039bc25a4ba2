/*
 * Switches the results adapter between expanded and collapsed, then turns the tapped view to 90
 * degrees when expanded or back to 0 when collapsed, over 300 ms.
 */
package search;

import android.view.View;

public final class RotateClickListener implements View.OnClickListener {
    public final ResultsAdapter owner;

    public RotateClickListener(ResultsAdapter resultsAdapter) {
        this.owner = resultsAdapter;
    }

    @Override
    public final void onClick(View view) {
        ResultsAdapter resultsAdapter = this.owner;
        // Pivot at the view's centre so it spins in place instead of around its top-left corner.
        view.setPivotX((float) (view.getWidth() / 2));
        view.setPivotY((float) (view.getHeight() / 2));
        resultsAdapter.expanded = !resultsAdapter.expanded;
        resultsAdapter.updateVisibility();
        view.animate().rotation(resultsAdapter.expanded ? 90.0f : 0.0f).setDuration(300).start();
    }
}

/*
 * Click handler for the page's delete button: a tap makes the owning HomePageView leave ring mode
 * through exitRingMode, ignoring the view.
 */
package app.grid;

import android.view.View;

public final class CancelButtonClickListener implements View.OnClickListener {
    public final HomePageView owner;

    public CancelButtonClickListener(HomePageView homePageView) {
        this.owner = homePageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomePageView owner = this.owner;
        owner.exitRingMode();
    }
}

/*
 * Click handler for the page's add button: a tap calls setupWidgetPicker on the owning
 * HomePageView's menuController and ignores the clicked view.
 */
package app.grid;

import android.view.View;

public final class AddButtonClickListener implements View.OnClickListener {
    public final HomePageView owner;

    public AddButtonClickListener(HomePageView homePageView) {
        this.owner = homePageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomePageView owner = this.owner;
        owner.menuController.setupWidgetPicker();
    }
}

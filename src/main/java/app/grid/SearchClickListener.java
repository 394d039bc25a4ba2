package app.grid;

import android.view.View;

import app.dragdrop.HomeLayout;

/**
 * The search bar at the top of the widget page opens the search overlay. The page fades out
 * behind it; PageController2.resetHomeOverlay fades it back when the search closes.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final HomePageView owner;

    public SearchClickListener(HomePageView homePageView) {
        this.owner = homePageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeLayout homeLayout = this.owner.menuController;
        homeLayout.showSearch();
        this.owner.animate().alpha(0.0f).setDuration(268L).start();
        homeLayout.searchView.show(0);
    }
}

package app.grid;

import android.view.View;

/**
 * The "Edit" button under the widget list puts the widget page in ring mode.
 */
public final class BackClickListener implements View.OnClickListener {
    public final HomePageView owner;

    public BackClickListener(HomePageView homePageView) {
        this.owner = homePageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.enterRingMode();
    }
}

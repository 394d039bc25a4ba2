package app.dragdrop;

import android.view.View;

/**
 * The "+" button shown in RING mode: opens the widget picker.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeLayout home;

    public HomeClickListener(HomeLayout homeLayout) {
        this.home = homeLayout;
    }

    @Override
    public final void onClick(View view) {
        this.home.setupWidgetPicker();
    }
}

package app.dragdrop;

import android.view.View;

/**
 * The "Done" button shown in RING mode: returns the home screen to DEFAULT.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final HomeLayout home;

    public ResetClickListener(HomeLayout homeLayout) {
        this.home = homeLayout;
    }

    @Override
    public final void onClick(View view) {
        this.home.setStatusView(RingState.DEFAULT);
    }
}

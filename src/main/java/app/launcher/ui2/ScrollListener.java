package app.launcher.ui2;

import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchRunnable;

/**
 * Mode 0 feeds scroll state and offset to a DragController. Every other mode drove RecyclerView's
 * FastScroller, a class private to that library; nothing here creates such a listener, and that
 * mode is left out: it does nothing.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Object target;

    public ScrollListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.mode) {
            case 0:
                ((DragController) this.target).scrollState = newState;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.mode) {
            case 0:
                DragController dragController = (DragController) this.target;
                // The offset is the sum of all dy values, so it is 0 only if tracking began with
                // the list at its top.
                int offset = dragController.scrollOffset += dy;
                // When a fling (state 2, settling) reaches the top with |dy| > 5, the list is
                // kicked by -dy before the end action runs.
                if (dragController.scrollState == 2 && offset == 0 && Math.abs(dy) > 5) {
                    recyclerView.animate().translationY((float) (-dy)).setDuration(250).setInterpolator(new DecelerateInterpolator(2.0f)).withEndAction(new DispatchRunnable(this, recyclerView, 6, false)).start();
                }
                return;
            default:
                return;
        }
    }
}

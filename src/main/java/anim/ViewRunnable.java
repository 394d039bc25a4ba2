package anim;

import android.view.View;

/**
 * End action on a view; kind picks what is done. Kind 1 ends a scale-out by hiding the view, so it
 * no longer takes touches.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.view.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}

/*
 * Holds the shared state of a pull-down-to-dismiss gesture on a RecyclerView. ScrollListener mode
 * 0 writes scrollState and scrollOffset. TouchDragListener reads them, tracks finger positions in
 * startRawY, lastRawY and velocityY, and moves the given view.
 */
package app.launcher.ui2;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class DragController {
    public final boolean dismissable;
    public boolean dragging = false;
    public final DragEndCallback callback;
    public int scrollOffset;
    public float lastRawY;
    public final int screenWidth;
    public int scrollState;
    public float startRawY;
    public float velocityY;

    public DragController(RecyclerView recyclerView, View view, boolean dismissable, DragEndCallback dragEndCallback) {
        // 2 is OVER_SCROLL_NEVER, so no edge glow appears alongside the drag translation.
        recyclerView.setOverScrollMode(2);
        this.dismissable = dismissable;
        this.callback = dragEndCallback;
        this.screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        // -1 marks that no move event of the current gesture has been seen yet.
        this.startRawY = -1.0f;
        recyclerView.addOnScrollListener(new ScrollListener(this, 0));
        recyclerView.setOnTouchListener(new TouchDragListener(this, view, dismissable));
    }

    public static void animateBack(View view) {
        view.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(250).start();
    }
}

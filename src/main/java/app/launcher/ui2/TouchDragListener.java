/*
 * Turns vertical finger moves on the RecyclerView into a translationY of the given view once the
 * list is at its top. On release the view slides back to 0, or for a dismissable DragController it
 * slides down by its own height. Returning dragging consumes events during a drag, so the
 * RecyclerView's own touch handling does not see them.
 */
package app.launcher.ui2;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.receiver.DispatchTask;

public final class TouchDragListener implements View.OnTouchListener {
    /**
     * DragController passes its dismissable flag here; when it is false, moves are divided by 3.
     */
    public final boolean damped;
    public final DragController owner;
    public final View target;

    public TouchDragListener(DragController dragController, View view, boolean damped) {
        this.owner = dragController;
        this.target = view;
        this.damped = damped;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DragController dragController = this.owner;
        int action = motionEvent.getAction();
        View targetView = this.target;
        // 1 is ACTION_UP, 3 ACTION_CANCEL and 2 ACTION_MOVE; both end actions reset dragging and
        // the start point.
        if (action == 1) {
            if (dragController.dragging) {
                // A slow release (|velocityY| at most 80 px between the last two moves) dismisses
                // only past a quarter of the screen width below the start, e.g. 270 px on a 1080
                // px screen. A faster release dismisses only when moving down.
                if (Math.abs(dragController.velocityY) <= 80.0f ? motionEvent.getRawY() - dragController.startRawY <= ((float) (dragController.screenWidth / 4)) : dragController.velocityY <= 0.0f) {
                    DragController.animateBack(targetView);
                } else if (!dragController.dismissable) {
                    DragController.animateBack(targetView);
                } else {
                    // Slides down by the view's full height in 250 ms, then runs DispatchTask type
                    // 4 with the controller.
                    targetView.animate().translationY((float) targetView.getHeight()).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(250L).withEndAction(new DispatchTask((Object) dragController, 4)).start();
                }
            }
            dragController.dragging = false;
            dragController.startRawY = -1.0f;
        } else if (action == 3) {
            if (dragController.dragging) {
                DragController.animateBack(targetView);
            }
            dragController.dragging = false;
            dragController.startRawY = -1.0f;
        } else if (motionEvent.getAction() == 2) {
            // ACTION_DOWN is not handled, so the first move fixes the start point.
            if (dragController.startRawY == -1.0f) {
                dragController.startRawY = motionEvent.getRawY();
            }
            float rawY = motionEvent.getRawY() - dragController.startRawY;
            dragController.velocityY = motionEvent.getRawY() - dragController.lastRawY;
            dragController.lastRawY = motionEvent.getRawY();
            // A drag starts only with the list at scroll offset 0 and the finger more than 10 px
            // below its start.
            if (dragController.scrollOffset == 0 && rawY > 10.0f && !dragController.dragging) {
                dragController.dragging = true;
            }
            if (dragController.dragging) {
                if (!this.damped) {
                    // Example: a 90 px pull moves the view 30 px.
                    rawY /= 3.0f;
                }
                targetView.setTranslationY(rawY);
            }
        }
        return dragController.dragging;
    }
}

/*
 * Drives a vertical overscroll drag by moving the scroll view's translation with resistance.
 * onTouchMove passes each move through MoveTracker, scales the step, moves the view and stores an
 * estimated velocity in the owner's flingVelocity. A release or a pointer change hands control to
 * the owner's SpringBackState. Dragging back past the start offset hands it to the flingState.
 * Each handover writes owner.currentState first and then activates the new state with the old one.
 */
package overscroll;

import selection.SelectionCallback;

import android.view.MotionEvent;
import android.widget.ScrollView;

public final class DragState implements TouchState {
    public final OverScrollTouchHandler owner;
    public final MoveTracker tracker;
    /**
     * Divisor for steps in the drag's own direction; steps against it use oppDirFactor, which is
     * fixed at 1.
     */
    public final float sameDirFactor;
    public final float oppDirFactor;
    /**
     * 1 when dragInfo.isDown, otherwise 2; getState returns it as this state's code.
     */
    public int direction;

    public DragState(OverScrollTouchHandler owner, float sameDirFactor) {
        this.owner = owner;
        owner.getClass();
        this.tracker = new MoveTracker();
        this.sameDirFactor = sameDirFactor;
        this.oppDirFactor = 1.0f;
    }

    @Override
    public final boolean onRelease() {
        OverScrollTouchHandler overScrollTouchHandler = owner;
        TouchState touchState = overScrollTouchHandler.currentState;
        SpringBackState springBackState = overScrollTouchHandler.springBack;
        overScrollTouchHandler.currentState = springBackState;
        springBackState.startSpringBack(touchState);
        // Returning false reports the up or cancel event as unconsumed.
        return false;
    }

    @Override
    public final int getState() {
        return this.direction;
    }

    public final void startDrag(TouchState touchState) {
        OverScrollTouchHandler overScrollTouchHandler = owner;
        this.direction = overScrollTouchHandler.dragInfo.isDown ? 1 : 2;
        // dragInfo must be set before this runs, since the direction is read from dragInfo.isDown.
        overScrollTouchHandler.listener.onStateChanged(touchState.getState(), this.direction);
    }

    @Override
    public final boolean onTouchMove(MotionEvent motionEvent) {
        OverScrollTouchHandler overScrollTouchHandler = owner;
        // A first pointer other than the recorded one means the gesture changed, so the view
        // springs back instead of moving.
        if (overScrollTouchHandler.dragInfo.pointerId != motionEvent.getPointerId(0)) {
            TouchState touchState = overScrollTouchHandler.currentState;
            SpringBackState springBackState = overScrollTouchHandler.springBack;
            overScrollTouchHandler.currentState = springBackState;
            springBackState.startSpringBack(touchState);
            return true;
        }
        ScrollView scrollView = (ScrollView) overScrollTouchHandler.scrollHost.target;
        MoveTracker moveTracker = this.tracker;
        // With no history or a mostly horizontal step, the event is consumed and the view does not
        // move.
        if (!moveTracker.trackMove(scrollView, motionEvent)) {
            return true;
        }
        float delta = moveTracker.delta;
        boolean movingDown = moveTracker.isDownward;
        GestureState gestureState = overScrollTouchHandler.dragInfo;
        boolean dragDown = gestureState.isDown;
        // A 30 px step in the drag direction with sameDirFactor 3 moves the view 10 px; the same
        // step against the drag moves it the full 30 px.
        float scaledDelta = delta / (movingDown == dragDown ? this.sameDirFactor : this.oppDirFactor);
        float newTranslation = moveTracker.startTranslation + scaledDelta;
        // Moving back past the start offset ends the overscroll: the view is pinned at the offset
        // and the flingState takes over.
        if ((dragDown && !movingDown && newTranslation <= gestureState.startOffset) || (!dragDown && movingDown && newTranslation >= gestureState.startOffset)) {
            float startOffset = gestureState.startOffset;
            scrollView.setTranslationY(startOffset);
            motionEvent.offsetLocation(startOffset - motionEvent.getY(0), 0.0f);
            overScrollTouchHandler.velocityTracker.getClass();
            TouchState touchState2 = overScrollTouchHandler.currentState;
            SelectionCallback selectionCallback = overScrollTouchHandler.flingState;
            overScrollTouchHandler.currentState = selectionCallback;
            selectionCallback.activate(touchState2);
            return true;
        }
        if (scrollView.getParent() != null) {
            // Keeps parent views from intercepting the gesture while the view is dragged.
            scrollView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Time since the oldest historical sample, which trackMove's success guarantees exists;
        // the guard avoids dividing by zero. A 10 px step over 16 ms gives 0.625 px per ms.
        long eventTime = motionEvent.getEventTime() - motionEvent.getHistoricalEventTime(0);
        if (eventTime > 0) {
            overScrollTouchHandler.flingVelocity = scaledDelta / ((float) eventTime);
        }
        scrollView.setTranslationY(newTranslation);
        overScrollTouchHandler.velocityTracker.getClass();
        return true;
    }
}

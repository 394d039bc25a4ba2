package selection;

import android.view.MotionEvent;
import android.widget.ScrollView;

import overscroll.GestureState;
import overscroll.MoveTracker;
import overscroll.OverScrollTouchHandler;
import overscroll.TouchState;

/**
 * State 0, the rest state: the ScrollView scrolls on its own until a pull goes past its top (down)
 * or its bottom (up). Then the pull's start is saved in dragInfo and dragState takes over.
 */
public final class SelectionCallback implements TouchState {
    public final OverScrollTouchHandler owner;
    public final MoveTracker tracker;

    public SelectionCallback(OverScrollTouchHandler owner) {
        this.owner = owner;
        this.tracker = new MoveTracker();
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final boolean onRelease() {
        return false;
    }

    @Override
    public final boolean onTouchMove(MotionEvent motionEvent) {
        OverScrollTouchHandler overScrollTouchHandler = this.owner;
        ScrollView scrollView = (ScrollView) overScrollTouchHandler.scrollHost.target;
        MoveTracker moveTracker = this.tracker;
        if (!moveTracker.trackMove(scrollView, motionEvent)) {
            return false;
        }
        boolean movingDown = moveTracker.isDownward;
        if ((!scrollView.canScrollVertically(-1) && movingDown) || (!scrollView.canScrollVertically(1) && !movingDown)) {
            GestureState gestureState = overScrollTouchHandler.dragInfo;
            gestureState.pointerId = motionEvent.getPointerId(0);
            gestureState.startOffset = moveTracker.startTranslation;
            gestureState.isDown = movingDown;
            TouchState touchState = overScrollTouchHandler.currentState;
            overScrollTouchHandler.currentState = overScrollTouchHandler.dragState;
            overScrollTouchHandler.dragState.startDrag(touchState);
            return overScrollTouchHandler.dragState.onTouchMove(motionEvent);
        }
        return false;
    }

    /**
     * Back at rest after a drag or spring-back; the listener hears the change.
     */
    public final void activate(TouchState touchState) {
        this.owner.listener.onStateChanged(touchState.getState(), 0);
    }
}

/*
 * Gives a ScrollView overscroll behavior through a small state machine. The constructor creates
 * the shared GestureState and the spring-back, drag and fling states, starts in the fling state
 * and installs itself as the scroll view's touch listener. onTouch forwards release and move
 * events to whichever TouchState is current. States switch by assigning currentState and then
 * activating the new state with the old one.
 */
package overscroll;

import app.compat.MultiTypeWrapper;
import scoring.ItemScorer;
import selection.SelectionCallback;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public final class OverScrollTouchHandler implements View.OnTouchListener {
    public final MultiTypeWrapper scrollHost;
    public final GestureState dragInfo;
    public StateListener listener;
    public final ItemScorer velocityTracker;
    public float flingVelocity;
    public final SpringBackState springBack;
    public final DragState dragState;
    public final SelectionCallback flingState;
    /**
     * Receives every up, cancel and move event; the states themselves reassign it.
     */
    public TouchState currentState;

    public OverScrollTouchHandler(MultiTypeWrapper multiTypeWrapper, float dragResistance) {
        GestureState gestureState = new GestureState();
        this.dragInfo = gestureState;
        this.listener = new ItemScorer(5);
        this.velocityTracker = new ItemScorer(6);
        this.scrollHost = multiTypeWrapper;
        this.springBack = new SpringBackState(this);
        this.dragState = new DragState(this, dragResistance);
        SelectionCallback selectionCallback = new SelectionCallback(this);
        this.flingState = selectionCallback;
        this.currentState = selectionCallback;
        ScrollView scrollView = (ScrollView) multiTypeWrapper.target;
        scrollView.setOnTouchListener(this);
        // Mode 2 turns off the platform's own overscroll effect, so only the translation shows.
        scrollView.setOverScrollMode(2);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // 1 and 3 are ACTION_UP and ACTION_CANCEL, and 2 is ACTION_MOVE; any other action,
        // including down, returns false and is left to the scroll view.
        if (action == 1 || action == 3) {
            return this.currentState.onRelease();
        }
        if (action == 2) {
            return this.currentState.onTouchMove(motionEvent);
        }
        return false;
    }
}

/*
 * One overscroll mode: a state code, plus handlers whose result becomes onTouch's return value.
 */
package overscroll;

import android.view.MotionEvent;

public interface TouchState {
    int getState();

    boolean onRelease();

    boolean onTouchMove(MotionEvent motionEvent);
}

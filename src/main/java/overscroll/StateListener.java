/*
 * Callback told the old and new overscroll state codes on each change.
 */
package overscroll;

public interface StateListener {
    void onStateChanged(int previousState, int newState);
}

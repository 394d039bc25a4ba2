/*
 * Drag facts shared by the states: pointer id, resting translation and whether the drag goes down.
 */
package overscroll;

public final class GestureState {
    public int pointerId;
    public float startOffset;
    public boolean isDown;
}

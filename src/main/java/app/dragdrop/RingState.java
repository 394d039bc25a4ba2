package app.dragdrop;

/**
 * Edit state of the home screen: RING is edit mode (items wiggle and show their delete badge),
 * DEFAULT is the normal state.
 */
public enum RingState {
    DEFAULT,
    RING
}

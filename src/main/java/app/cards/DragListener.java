package app.cards;

/**
 * Drag target of a CityRow: the list that moves the row while its handle is held.
 */
public interface DragListener {
}

package drag;

/**
 * Result of dragging a widget card on the widget page. consent.ConsentRequestBuilder holding the
 * HomePageView implements it; DragHandler casts it back to reach that page.
 */
public interface DragResult {
}

package app.search;

/**
 * What a result view of the search overlay (a contact row, the card panel) reports back: a result
 * was used, so the overlay closes. SearchGestureListener implements it.
 */
public interface SearchResultListener {
    void onClick();
}

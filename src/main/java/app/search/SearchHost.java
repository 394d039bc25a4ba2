package app.search;

/**
 * Receives what the search overlay and its result lists report (SearchOverlay.hostController,
 * AppSearchLayout.searchResult): a PageController2, which opens the chosen app and resets the home
 * screen when the overlay closes. It is also the overlay's delegate (SearchOverlay.delegate),
 * through which the overlay moves the page behind it as it fades.
 */
public interface SearchHost {
}

/*
 * Callbacks for a search bar opening, closing, and its query changing.
 */
package app.launcher.ui2;

public interface SearchListener {
    void onSearchOpened();

    void onSearchClosed();

    void onQueryChanged(String query);
}

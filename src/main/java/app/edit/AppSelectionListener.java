package app.edit;

/**
 * The page that owns an AppEntryAdapter. A tap on a row moves the app between the page's two
 * lists; the tap handler casts the listener back to that page.
 */
public interface AppSelectionListener {
}

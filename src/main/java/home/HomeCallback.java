package home;

/**
 * Result hook of the App Library page (HomePager.setPageLibraryResult): a PageController2, through
 * which the all-apps list opens an app on the home screen.
 */
public interface HomeCallback {
}

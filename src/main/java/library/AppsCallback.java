package library;

import app.itemview.ItemTouchCallback;

/**
 * Callback of the App Library boxes: it receives the touches of the app icons in them.
 */
public interface AppsCallback extends ItemTouchCallback {
}

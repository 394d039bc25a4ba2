package dock;

import app.itemview.ItemTouchCallback;

/**
 * The dock's result hook (PageGrid.controller): a PageController2, which also takes the touches of
 * the dock icons and through which the dock's drag listener reaches the home layout.
 */
public interface ScrollCallback extends ItemTouchCallback {
}

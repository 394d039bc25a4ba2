package app.grid;

import android.view.DragEvent;
import android.view.View;

/**
 * Returning true for every event keeps the view receiving the rest of each drag.
 */
public final class EmptyDragListener implements View.OnDragListener {
    public static final EmptyDragListener INSTANCE = new EmptyDragListener();

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View v, DragEvent event) {
        // Reading the field makes sure HomePageView is initialized.
        int dragIndex = HomePageView.DRAG_INDEX;
        return true;
    }
}

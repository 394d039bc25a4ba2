package app.dragdrop;

import android.view.DragEvent;
import android.view.View;

import app.grid.AppGridLayout;

/**
 * Drag listener of the drop zones that DragState keeps. kind 0: left edge, kind 2: right edge
 * (resting on one turns the page); kind 1: a grid cell (entering it moves the dragged item into
 * that slot of the current page). The first cell also ends the drag for all of them.
 */
public final class CellDragListener implements View.OnDragListener {
    public final DragState dragState;
    public final int kind;

    public CellDragListener(DragState dragState, int kind) {
        this.dragState = dragState;
        this.kind = kind;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        DragState state = this.dragState;
        int action = dragEvent.getAction();
        // Action codes: 1 STARTED, 2 LOCATION, 3 DROP, 4 ENDED, 5 ENTERED, 6 EXITED.
        if (action == DragEvent.ACTION_DRAG_LOCATION) {
            // The zones lie in the home layout, so their position plus the event's gives the point
            // in the home layout's own coordinates.
            state.homeLayout.handleDockDrag(view.getX() + dragEvent.getX(), view.getY() + dragEvent.getY());
            return true;
        }
        if (action == DragEvent.ACTION_DRAG_ENDED) {
            if (view == state.firstCell) {
                state.endDrag();
            }
            return true;
        }
        switch (this.kind) {
            case 0:
            case 2:
                Runnable task = this.kind == 0 ? state.leftEdgeTask : state.rightEdgeTask;
                if (action == DragEvent.ACTION_DRAG_ENTERED) {
                    state.handler.postDelayed(task, 650L);
                } else if (action == DragEvent.ACTION_DRAG_EXITED || action == DragEvent.ACTION_DROP) {
                    state.handler.removeCallbacks(task);
                }
                return true;
            default:
                if (action == DragEvent.ACTION_DRAG_ENTERED) {
                    HomeLayout home = state.homeLayout;
                    Object page = home.pages.get(home.currentPage);
                    if (page instanceof AppGridLayout) {
                        ((AppGridLayout) page).onPageChanged(state.cells.indexOf(view));
                    }
                }
                return true;
        }
    }
}

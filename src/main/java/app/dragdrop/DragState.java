package app.dragdrop;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import app.grid.AppGridLayout;
import app.itemview.AppIconView;
import app.itemview.FolderIconView;
import folder.FolderPage;
import folder.FolderView;

/**
 * Drop targets of a drag on the home pages: hidden cells over the grid (built in
 * PageController2.onLoaded), one per slot, and the left and right edge zones that turn the page
 * while the dragged item rests on them. showDropZones shows them when a drag starts; endDrag hides
 * them and puts the dragged item down, on the home page or in the open folder.
 */
public final class DragState {
    public final HomeLayout homeLayout;
    public PageController2 host;
    public final Handler handler = new Handler();
    public final ArrayList<View> cells = new ArrayList<>();
    public View firstCell;
    public final View leftEdge;
    public final View rightEdge;
    public final Runnable leftEdgeTask;
    public final Runnable rightEdgeTask;

    public DragState(HomeLayout homeLayout) {
        this.homeLayout = homeLayout;
        this.leftEdge = new View(homeLayout.getContext());
        this.leftEdge.setVisibility(View.GONE);
        this.leftEdge.setOnDragListener(new CellDragListener(this, 0));
        this.rightEdge = new View(homeLayout.getContext());
        this.rightEdge.setVisibility(View.GONE);
        this.rightEdge.setOnDragListener(new CellDragListener(this, 2));
        // The left edge turns to the page before, the right edge to the page after. Each task
        // posts itself again, so a page turns every 800 ms while the item stays on the edge.
        this.leftEdgeTask = new Runnable() {
            @Override
            public void run() {
                turnPage(false);
                handler.postDelayed(this, 800L);
            }
        };
        this.rightEdgeTask = new Runnable() {
            @Override
            public void run() {
                turnPage(true);
                handler.postDelayed(this, 800L);
            }
        };
    }

    public final void showDropZones() {
        for (View cell : this.cells) {
            cell.setVisibility(View.VISIBLE);
        }
        this.leftEdge.setVisibility(View.VISIBLE);
        this.rightEdge.setVisibility(View.VISIBLE);
    }

    public final void hideDropZones() {
        this.handler.removeCallbacks(this.leftEdgeTask);
        this.handler.removeCallbacks(this.rightEdgeTask);
        for (View cell : this.cells) {
            cell.setVisibility(View.GONE);
        }
        this.leftEdge.setVisibility(View.GONE);
        this.rightEdge.setVisibility(View.GONE);
    }

    /**
     * Turns the page and carries the dragged item along: the page it leaves closes the gap, and
     * the new page takes it in if it has room for its area.
     */
    public final void turnPage(boolean next) {
        HomeLayout home = this.homeLayout;
        int from = home.currentPage;
        if (next) {
            home.pageLeft();
        } else {
            home.pageRight();
        }
        AppIconView view = home.touchedItem;
        if (view == null || home.currentPage == from) {
            return;
        }
        Object oldPage = home.pages.get(from);
        Object newPage = home.pages.get(home.currentPage);
        if (oldPage instanceof AppGridLayout && ((AppGridLayout) oldPage).indexOfChild(view) != -1
                && newPage instanceof AppGridLayout && ((AppGridLayout) newPage).hasFreeSpace(view.getApps().getArea())) {
            ((AppGridLayout) oldPage).onAppChanged(view);
            ((AppGridLayout) newPage).beginDrag(view);
        }
    }

    /**
     * The drag is over: the zones hide, the dragged item lands where the finger left it (or stays
     * in the dock that took it), and the host clears the touched item and the blur.
     */
    public final void endDrag() {
        hideDropZones();
        HomeLayout home = this.homeLayout;
        AppIconView view = home.touchedItem;
        if (view != null) {
            if (home.dock.items.contains(view)) {
                // Dropped on the dock, which holds it now: it shows again in its slot there.
                home.dock.draggedView = null;
                home.dock.reorder(true);
                view.setVisibility(View.VISIBLE);
            } else {
                view.placeAt(home.lastTouchX, home.lastTouchY);
            }
        }
        // A drag that ends over an open folder leaves its app there, in the cell it was last put.
        FolderView folder = home.folderView;
        if (home.indexOfChild(folder) != -1) {
            folder.dragDetector.handler.removeCallbacks(folder.dragDetector.closeTask);
            for (FolderPage page : (ArrayList<FolderPage>) folder.pager.pages) {
                for (FolderIconView icon : page.getArrApps()) {
                    icon.setVisibility(View.VISIBLE);
                }
            }
        }
        if (this.host != null) {
            this.host.hideDragViews();
        }
    }
}

package app.dragdrop;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.itemview.FolderIconView;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import folder.FolderPage;
import folder.FolderPager;
import folder.FolderSwipeListener;
import folder.FolderView;

/**
 * Gesture detector callbacks for two touch listeners. kind 0: PagerTouchListener (taps, long
 * presses, double taps and flings of a page); kind 1: FolderSwipeListener (paging inside an open
 * folder, and taps and long presses on its apps).
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object listener;

    public SwipeGestureListener(Object touchListener, int kind) {
        this.kind = kind;
        this.listener = touchListener;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        if (this.kind == 0) {
            PagerTouchListener pager = (PagerTouchListener) this.listener;
            // With double tap on, the tap waits for onSingleTapConfirmed instead.
            if (!pager.doubleTap) {
                pager.controller.onClick();
            }
            return true;
        }
        // Out of edit mode, a tap on an app of the folder opens it, as a tap on the home page does.
        FolderPager folder = ((FolderSwipeListener) this.listener).callback.folder;
        FolderIconView view = touchedApp(folder, motionEvent);
        if (view == null || ((FolderView) folder.host).mode == RingState.RING || !(view.getApps() instanceof AppItem)) {
            return false;
        }
        HomeLayout homeLayout = ((PageController2) folder.folderListener).homeLayout;
        homeLayout.homeState = 1;
        homeLayout.onAppSelected((AppItem) view.getApps());
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.kind == 0) {
            PagerTouchListener pager = (PagerTouchListener) this.listener;
            if (pager.doubleTap) {
                pager.controller.onClick();
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        if (this.kind == 0) {
            PagerTouchListener pager = (PagerTouchListener) this.listener;
            if (pager.doubleTap) {
                pager.controller.closeFolder();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        if (this.kind == 0) {
            PagerTouchListener pager = (PagerTouchListener) this.listener;
            if (pager.direction == 0) {
                pager.controller.onLongPress();
            }
        } else {
            FolderSwipeListener swipe = (FolderSwipeListener) this.listener;
            swipe.longPressed = true;
            // As a long click beside the card does, a long press in it turns on edit mode; in
            // edit mode a long press on an app picks it up, and the drag may carry it out.
            FolderPager pager = swipe.callback.folder;
            FolderView folderView = (FolderView) pager.host;
            FolderIconView view = touchedApp(pager, motionEvent);
            if (folderView.mode != RingState.RING) {
                pager.switchMode(RingState.RING);
            } else if (view != null) {
                ((PageController2) folderView.folderListener).homeLayout.dockMenu.showDropZones();
                view.dragAway();
            }
        }
    }

    /**
     * The app of the folder's current page under the finger: the last one that reported a touch
     * (FolderPageCallback.onItemClicked), if the finger is on it.
     */
    private static FolderIconView touchedApp(FolderPager pager, MotionEvent motionEvent) {
        FolderIconView view = pager.touchedView;
        Rect bounds = new Rect();
        if (view == null || view.getParent() != pager.pages.get(pager.currentPage)) {
            return null;
        }
        view.getHitRect(bounds);
        return bounds.contains((int) motionEvent.getX(), (int) motionEvent.getY()) ? view : null;
    }

    @Override
    public final boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        if (this.kind == 0) {
            return false;
        }
        FolderSwipeListener swipe = (FolderSwipeListener) this.listener;
        if (swipe.longPressed) {
            return false;
        }
        // The pages beside the current one follow the finger; the release action or a fling then
        // turns the page or lets it settle back.
        swipe.moved = true;
        swipe.scrollOffset += swipe.deltaX;
        FolderPager pager = swipe.callback.folder;
        pager.dragOffset = swipe.scrollOffset;
        int width = pager.getResources().getDisplayMetrics().widthPixels;
        for (Object page : pager.pages) {
            FolderPage folderPage = (FolderPage) page;
            int distance = folderPage.pageIndex - pager.currentPage;
            if (Math.abs(distance) <= 1) {
                folderPage.setTranslationX(distance * width + swipe.scrollOffset);
            }
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        if (this.kind == 0) {
            PagerTouchListener pager = (PagerTouchListener) this.listener;
            if (pager.direction == 1 && Math.abs(velocityX) > Math.abs(velocityY)) {
                pager.flung = true;
                if (velocityX < 0.0f) {
                    pager.controller.pageLeft();
                } else {
                    pager.controller.pageRight();
                }
                return true;
            }
            if (pager.direction == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
                pager.flung = true;
                if (velocityY > 0.0f) {
                    pager.controller.pageUp();
                } else {
                    pager.controller.pageDown();
                }
                return true;
            }
            return false;
        }
        FolderSwipeListener swipe = (FolderSwipeListener) this.listener;
        if (!swipe.moved || swipe.longPressed || Math.abs(velocityX) < Math.abs(velocityY)) {
            return false;
        }
        // The page is turned here, so the release action finds nothing left to settle.
        swipe.moved = false;
        if (velocityX < 0.0f) {
            swipe.callback.nextPage();
        } else {
            swipe.callback.previousPage();
        }
        return true;
    }
}

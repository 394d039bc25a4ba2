package app.dragdrop;

import android.view.GestureDetector;
import android.view.MotionEvent;

import folder.FolderPage;
import folder.FolderPager;
import folder.FolderSwipeListener;

/**
 * Gesture detector callbacks for two touch listeners. kind 0: PagerTouchListener (taps, long
 * presses, double taps and flings of a page); kind 1: FolderSwipeListener (paging inside an open
 * folder).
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
        return false;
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
            ((FolderSwipeListener) this.listener).longPressed = true;
        }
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

package app.launcher.ui2;

import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchRunnable;

/**
 * Mode 0 feeds scroll state and offset to a DragController. Every other mode drives a
 * FastScroller.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Object target;

    public ScrollListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.mode) {
            case 0:
                ((DragController) this.target).scrollState = newState;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.mode) {
            case 0:
                DragController dragController = (DragController) this.target;
                // The offset is the sum of all dy values, so it is 0 only if tracking began with
                // the list at its top.
                int offset = dragController.scrollOffset += dy;
                // When a fling (state 2, settling) reaches the top with |dy| > 5, the list is
                // kicked by -dy before the end action runs.
                if (dragController.scrollState == 2 && offset == 0 && Math.abs(dy) > 5) {
                    recyclerView.animate().translationY((float) (-dy)).setDuration(250).setInterpolator(new DecelerateInterpolator(2.0f)).withEndAction(new DispatchRunnable(this, recyclerView, 6, false)).start();
                }
                return;
            default:
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                FastScroller fastScroller = (FastScroller) this.target;
                int computeVerticalScrollRange = fastScroller.mRecyclerView.computeVerticalScrollRange();
                int height = fastScroller.mRecyclerViewHeight;
                int minimumRange = fastScroller.mScrollbarMinimumRange;
                // A scrollbar is needed only when the content exceeds the view and the view is at
                // least the minimum range.
                fastScroller.mNeedVerticalScrollbar = computeVerticalScrollRange - height > 0 && height >= minimumRange;
                int computeHorizontalScrollRange = fastScroller.mRecyclerView.computeHorizontalScrollRange();
                int width = fastScroller.mRecyclerViewWidth;
                boolean needHorizontal;
                if (computeHorizontalScrollRange - width > 0 && width >= minimumRange) {
                    needHorizontal = true;
                } else {
                    needHorizontal = false;
                }
                fastScroller.mNeedHorizontalScrollbar = needHorizontal;
                boolean needVertical = fastScroller.mNeedVerticalScrollbar;
                // If neither bar is needed the scroller goes to state 0. Otherwise it is set to 1
                // only from 0 or 1, so other states are left alone.
                if (!needVertical && !needHorizontal) {
                    if (fastScroller.mState != 0) {
                        fastScroller.setState(0);
                    }
                } else {
                    if (needVertical) {
                        float visibleHeight = height;
                        // Example: height 1000, range 4000, offset 1000 gives centre
                        // (500+1000)*1000/4000 = 375 and thumb min(1000, 1000*1000/4000) = 250.
                        fastScroller.mVerticalThumbCenterY = (int) ((visibleHeight / 2.0f + computeVerticalScrollOffset) * visibleHeight / computeVerticalScrollRange);
                        fastScroller.mVerticalThumbHeight = Math.min(height, height * height / computeVerticalScrollRange);
                    }
                    if (fastScroller.mNeedHorizontalScrollbar) {
                        float visibleWidth = width;
                        fastScroller.mHorizontalThumbCenterX = (int) ((visibleWidth / 2.0f + computeHorizontalScrollOffset) * visibleWidth / computeHorizontalScrollRange);
                        fastScroller.mHorizontalThumbWidth = Math.min(width, width * width / computeHorizontalScrollRange);
                    }
                    int state = fastScroller.mState;
                    if (state == 0 || state == 1) {
                        fastScroller.setState(1);
                    }
                }
                return;
        }
    }
}

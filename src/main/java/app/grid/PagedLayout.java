package app.grid;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import app.dragdrop.RingState;
import app.itemview.AppIconView;
import app.launcher.ui2.BlurImageView;

/**
 * Base of every page of the home pager (the widget page, the grid pages and the library page).
 * Pages sit side by side, one screen width apart: a page's translationX is (currentPage -
 * targetPage) * screenWidth plus the drag offset. currentPage is this page's own index in the
 * pager and targetPage the index of the page being shown. The hooks below do nothing for pages
 * that hold no app icons; AppGridLayout and HomePageView override them. The widget page and the
 * library page show the blurred wallpaper (blurView) behind them: it fades with the share of the
 * page that is on screen.
 */
public abstract class PagedLayout extends RelativeLayout {
    public final int screenWidth;
    public int marTop;
    public boolean touchable;
    public int pageCount;
    public int currentPage;
    public int targetPage;
    public RingState status = RingState.DEFAULT;
    public BlurImageView blurView;
    public boolean blurOnScreen;

    public PagedLayout(Context context) {
        super(context);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public void setOnSwipeTouchListener(View.OnTouchListener listener) {
        setOnTouchListener(listener);
    }

    public void setViewBlur(BlurImageView blurView) {
        this.blurView = blurView;
    }

    public int getMarTop() {
        return this.marTop;
    }

    public void setAllPage(int count) {
        this.pageCount = count;
    }

    /**
     * Stores the top inset, this page's index and the page count, and puts the page in its slot
     * relative to the page shown.
     */
    public void setupLayout(int marTop, int pageIndex, int pageCount, int shownPage) {
        this.marTop = marTop;
        this.currentPage = pageIndex;
        this.pageCount = pageCount;
        this.targetPage = shownPage;
        setTranslationX((pageIndex - shownPage) * this.screenWidth);
    }

    /**
     * Follows the finger: offset is the horizontal drag from the resting position of the shown
     * page.
     */
    public final void onScroll(float offset, int shownPage) {
        float translation = (this.currentPage - shownPage) * this.screenWidth + offset;
        setTranslationX(translation);
        if (this.blurView != null) {
            // A page that stays off screen leaves the blur to the page that is coming in.
            boolean onScreen = Math.abs(translation) < this.screenWidth;
            if (onScreen || this.blurOnScreen) {
                float alpha = onScreen ? 1.0f - Math.abs(translation) / this.screenWidth : 0.0f;
                if (alpha > 0.0f && this.blurView.getVisibility() != 0) {
                    this.blurView.setVisibility(0);
                }
                this.blurView.setAlpha(alpha);
            }
            this.blurOnScreen = onScreen;
        }
        onPageScrolled(offset, shownPage);
    }

    /**
     * Slides the page to its slot for the new shown page over duration ms.
     */
    public final void animateToPage(int shownPage, int duration) {
        animate().translationX((this.currentPage - shownPage) * this.screenWidth).setDuration(duration).start();
        if (this.blurView != null) {
            if (shownPage == this.currentPage) {
                this.blurView.setVisibility(0);
                this.blurView.animate().alpha(1.0f).setDuration(duration).start();
            } else if (Math.abs(shownPage - this.currentPage) == 1) {
                this.blurView.animate().alpha(0.0f).setDuration(duration).start();
            }
            this.blurOnScreen = shownPage == this.currentPage;
        }
        onPageSettled(shownPage, duration);
    }

    /**
     * Brings the page and a visible wallpaper back to full size after an app launch shrank them.
     */
    public final void animateIcon(View wallpaper) {
        animate().scaleX(1.0f).scaleY(1.0f).setDuration(550L).setInterpolator(new DecelerateInterpolator()).start();
        if (wallpaper.getVisibility() == 0) {
            wallpaper.animate().scaleX(1.0f).scaleY(1.0f).setDuration(550L).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    public void onPageScrolled(float offset, int shownPage) {
        this.targetPage = shownPage;
    }

    public void onPageSettled(int shownPage, int duration) {
        this.targetPage = shownPage;
    }

    public void setStatus(RingState ringState) {
        this.status = ringState;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    // Pages without app icons have nothing to drag, remove or re-pack in the hooks below.
    public void beginDrag(AppIconView appIconView) {
    }

    public void onPageChanged(int cellIndex) {
    }

    public void onAppChanged(AppIconView appIconView) {
    }

    public void removeApp(String packageName) {
    }

    public void onQueryChanged(String packageName, String className) {
    }

    // Pages without item views have nothing to refresh, pause, resume or re-theme.
    public void refreshAll() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void reset() {
    }
}

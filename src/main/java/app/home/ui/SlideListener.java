package app.home.ui;

import android.view.animation.DecelerateInterpolator;

import app.dragdrop.PageController;

/**
 * Lets the page be dragged down and dismissed. Horizontal gestures, touch down, long press and
 * double tap do nothing.
 */
public final class SlideListener implements PageController {
    public final BasePage page;

    public SlideListener(BasePage basePage) {
        this.page = basePage;
    }

    @Override // app.dragdrop.PageController
    public final void animateBack() {
        // Returns the container to its resting place over 400 ms with a decelerating curve.
        this.page.container.animate().translationY(0.0f).setDuration(400L).setInterpolator(new DecelerateInterpolator(1.3f)).start();
    }

    @Override // app.dragdrop.PageController
    public final void onTouchDown() {
    }

    @Override // app.dragdrop.PageController
    public final void onVerticalDrag(float f) {
        // Negative offsets are ignored, so dragging never moves the container above where it
        // rests.
        if (f >= 0.0f) {
            this.page.container.setTranslationY(f);
        }
    }

    @Override // app.dragdrop.PageController
    public final void onDragCanceled() {
        animateBack();
    }

    @Override // app.dragdrop.PageController
    public final void onDismiss() {
        this.page.close();
    }

    @Override // app.dragdrop.PageController
    public final void onSwipeLeft() {
    }

    @Override // app.dragdrop.PageController
    public final void onSwipeRight() {
    }

    @Override // app.dragdrop.PageController
    public final void onHorizontalDrag(float f) {
    }

    /**
     * A single tap closes the page, same as a dismiss.
     */
    @Override // app.dragdrop.PageController
    public final void onClick() {
        this.page.close();
    }

    @Override // app.dragdrop.PageController
    public final void onLongClick() {
    }

    @Override // app.dragdrop.PageController
    public final void onDoubleTap() {
    }
}

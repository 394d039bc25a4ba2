package app.home.ui;

import android.view.animation.DecelerateInterpolator;

import app.dragdrop.PageController;

/**
 * Lets the page be dragged down and dismissed: a long drag down closes it, a short one lets it
 * settle back. Horizontal gestures, the end of a touch, long press and double tap do nothing.
 */
public final class SlideListener implements PageController {
    public final BasePage page;

    public SlideListener(BasePage basePage) {
        this.page = basePage;
    }

    @Override // app.dragdrop.PageController
    public final void snapToPage() {
        // Returns the container to its resting place over 400 ms with a decelerating curve.
        this.page.container.animate().translationY(0.0f).setDuration(400L).setInterpolator(new DecelerateInterpolator(1.3f)).start();
    }

    @Override // app.dragdrop.PageController
    public final void refresh() {
    }

    @Override // app.dragdrop.PageController
    public final void scrollVertical(float f) {
        // Negative offsets are ignored, so dragging never moves the container above where it
        // rests.
        if (f >= 0.0f) {
            this.page.container.setTranslationY(f);
        }
    }

    @Override // app.dragdrop.PageController
    public final void pageDown() {
        snapToPage();
    }

    @Override // app.dragdrop.PageController
    public final void pageUp() {
        this.page.close();
    }

    @Override // app.dragdrop.PageController
    public final void pageLeft() {
    }

    @Override // app.dragdrop.PageController
    public final void pageRight() {
    }

    @Override // app.dragdrop.PageController
    public final void scrollHorizontal(float f) {
    }

    /**
     * A single tap closes the page, same as a dismiss.
     */
    @Override // app.dragdrop.PageController
    public final void onClick() {
        this.page.close();
    }

    @Override // app.dragdrop.PageController
    public final void onLongPress() {
    }

    @Override // app.dragdrop.PageController
    public final void closeFolder() {
    }
}

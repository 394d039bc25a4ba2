package app.dragdrop;

/**
 * Gesture callbacks that PagerTouchListener sends to the view it drives. HomeLayout implements
 * it for the home pages; closeFolder is the double-tap slot.
 */
public interface PageController {
    void onClick();

    void onLongPress();

    void snapToPage();

    void scrollVertical(float offset);

    void scrollHorizontal(float offset);

    void pageUp();

    void pageDown();

    void pageLeft();

    void pageRight();

    void refresh();

    void closeFolder();
}

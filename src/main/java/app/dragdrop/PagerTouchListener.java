package app.dragdrop;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.itemview.ItemTouchCallback;
import com.dortanix.iphonelauncher.utils.AppUtils;

/**
 * Turns the touches of a page into PageController calls. A drag locks to one axis once it passes
 * the touch slop: horizontal drags go to scrollHorizontal and end in pageLeft (finger moved left),
 * pageRight or snapToPage; vertical drags go to scrollVertical and end in pageUp (finger moved down)
 * or pageDown. Taps, long presses and double taps come from the gesture detector.
 */
public final class PagerTouchListener implements View.OnTouchListener {
    public final PageController controller;
    public final Context context;
    public final GestureDetector gestureDetector;
    /**
     * Told through onEditModeChanged when a touch turns into a drag, so that it forgets the item
     * under the finger.
     */
    public ItemTouchCallback gestureState;
    public final int touchSlop;
    public final int screenWidth;
    public final int screenHeight;
    public float startX;
    public float startY;
    /**
     * 0 while the touch has not moved past the slop, 1 for a horizontal drag, 2 for a vertical one.
     */
    public int direction;
    public float offsetX;
    public float offsetY;
    public boolean flung;
    public boolean doubleTap;

    public PagerTouchListener(Context context, PageController pageController) {
        this.context = context;
        this.controller = pageController;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(this, 0));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            this.startX = motionEvent.getRawX();
            this.startY = motionEvent.getRawY();
            this.direction = 0;
            this.offsetX = 0.0f;
            this.offsetY = 0.0f;
            this.flung = false;
            // Double tap only turns the screen off when the user switched it on.
            this.doubleTap = AppUtils.getPreferences(this.context).getBoolean("double_click", false);
        }
        this.gestureDetector.onTouchEvent(motionEvent);
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = motionEvent.getRawX() - this.startX;
            float dy = motionEvent.getRawY() - this.startY;
            if (this.direction == 0) {
                if (Math.abs(dx) > this.touchSlop && Math.abs(dx) >= Math.abs(dy)) {
                    this.direction = 1;
                } else if (Math.abs(dy) > this.touchSlop) {
                    this.direction = 2;
                }
                if (this.direction != 0) {
                    // The drag starts where the slop was passed, so the page does not jump.
                    this.startX = motionEvent.getRawX();
                    this.startY = motionEvent.getRawY();
                    dx = 0.0f;
                    dy = 0.0f;
                    if (this.gestureState != null) {
                        this.gestureState.onEditModeChanged();
                    }
                }
            }
            if (this.direction == 1) {
                this.offsetX = dx;
                this.controller.scrollHorizontal(dx);
            } else if (this.direction == 2) {
                this.offsetY = dy;
                this.controller.scrollVertical(dy);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A fling has already turned the page in onFling; otherwise the distance decides.
            if (!this.flung) {
                if (this.direction == 1) {
                    if (action == MotionEvent.ACTION_UP && this.offsetX < -this.screenWidth / 3.0f) {
                        this.controller.pageLeft();
                    } else if (action == MotionEvent.ACTION_UP && this.offsetX > this.screenWidth / 3.0f) {
                        this.controller.pageRight();
                    } else {
                        this.controller.snapToPage();
                    }
                } else if (this.direction == 2) {
                    if (action == MotionEvent.ACTION_UP && this.offsetY > this.screenHeight / 8.0f) {
                        this.controller.pageUp();
                    } else {
                        this.controller.pageDown();
                    }
                }
            }
            this.controller.refresh();
        }
        return true;
    }
}

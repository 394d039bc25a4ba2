package app.launcher.ui2;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Scroller of the wallpaper behind the home pages: HomeLayout scrolls it in code as the pages
 * move, and it takes no touches itself.
 */
public final class NoTouchHorizontalScrollView extends HorizontalScrollView {
    public NoTouchHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}

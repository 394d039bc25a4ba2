package app.launcher.ui2;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that a child can stop from scrolling: while touchEnabled is false it neither takes
 * nor handles touches, so a seek bar inside can be dragged sideways without the page moving.
 */
public final class InterceptScrollView extends ScrollView {
    public boolean touchEnabled;

    public InterceptScrollView(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return this.touchEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.touchEnabled && super.onTouchEvent(event);
    }
}

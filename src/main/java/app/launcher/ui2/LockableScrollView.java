/*
 * ScrollView that freezes while the given view is shifted sideways. Any non-zero translationX
 * makes it swallow touch events without scrolling and report that it can scroll vertically in
 * either direction. At zero translation both calls behave as in ScrollView.
 */
package app.launcher.ui2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public final class LockableScrollView extends ScrollView {
    public final View view;

    public LockableScrollView(Context context, View view) {
        super(context);
        this.view = view;
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        if (this.view.getTranslationX() != 0.0f) {
            return true;
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.view.getTranslationX() != 0.0f) {
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }
}

/*
 * Forwards touches that fall outside a dialog's content to the Dialog itself as a copied event;
 * touches inside are left to normal view handling.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final int left, top;
    public final int touchSlop;
    public final Dialog dialog;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        left = rect.left;
        top = rect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);

        // The bounds are the window offset plus the content offset. With left=40 and top=100, a
        // 600x400 content at (0,0) gives (40,100,640,500), so a touch at (20,300) is outside.
        final RectF rect = new RectF(
                left + content.getLeft(),
                top + content.getTop(),
                left + content.getWidth() + content.getLeft(),
                top + content.getHeight() + content.getTop());

        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }

        final MotionEvent mEvent = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            mEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below API 28 the copy becomes a DOWN event placed one pixel past the touch slop from the
        // origin, so a bounds check that allows the slop reads it as outside.
        if (Build.VERSION.SDK_INT < 28) {
            mEvent.setAction(MotionEvent.ACTION_DOWN);
            mEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();
        return dialog.onTouchEvent(mEvent);
    }
}

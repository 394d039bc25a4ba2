package widgethost;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import touch.WidgetTouchResult;

/**
 * Host view of a system widget on a home page. Every touch also goes to the home gesture listener
 * (setOnTouchListener), so that pages can be swiped and the widget long-pressed from it; the
 * widget itself gets the touches unless the home screen is in edit mode (setRing), and with
 * scrolling turned on (setScrollEna) drags are left to the widget alone.
 */
public final class AppWidgetHost2 extends AppWidgetHostView {
    public WidgetTouchResult touchResult;
    public View.OnTouchListener swipeListener;
    public boolean ring;
    public boolean scrollEnabled;

    public AppWidgetHost2(Context context) {
        super(context);
    }

    public void setItemTouchResult(WidgetTouchResult widgetTouchResult) {
        this.touchResult = widgetTouchResult;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        this.swipeListener = listener;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public void setScrollEna(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && this.touchResult != null) {
            this.touchResult.onTouched();
        }
        if (this.swipeListener != null && (!this.scrollEnabled || this.ring)) {
            this.swipeListener.onTouch(this, motionEvent);
        }
        if (!this.ring) {
            super.dispatchTouchEvent(motionEvent);
        }
        return true;
    }
}

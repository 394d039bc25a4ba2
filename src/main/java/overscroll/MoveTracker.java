/*
 * Measures one move event against its oldest historical sample and keeps the vertical step and the
 * view's current translation for DragState.
 */
package overscroll;

import android.view.MotionEvent;
import android.widget.ScrollView;

public final class MoveTracker {
    public float delta;
    public boolean isDownward;
    public float startTranslation;

    /**
     * Returns false with no history or when horizontal motion exceeds vertical; ties count as
     * vertical. For dx 5 and dy -12 it stores delta -12 and isDownward false.
     */
    public final boolean trackMove(ScrollView scrollView, MotionEvent motionEvent) {
        if (motionEvent.getHistorySize() == 0) {
            return false;
        }
        float y = motionEvent.getY(0) - motionEvent.getHistoricalY(0, 0);
        if (Math.abs(motionEvent.getX(0) - motionEvent.getHistoricalX(0, 0)) > Math.abs(y)) {
            return false;
        }
        this.startTranslation = scrollView.getTranslationY();
        this.delta = y;
        this.isDownward = y > 0.0f;
        return true;
    }
}

package gestures;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.cards.CityListView;
import app.cards.CityRow;

/**
 * Touch listener for the editor cards' drag handles; kind picks the role and how target is cast.
 * Kind 1: target is the contact slots' adapter, on their list, whose drag helper does the moving.
 * Kind 2: target is a CityRow, on its drag handle.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public DragTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 2: {
                // Pressing the handle picks its row as the dragged one. The event is not consumed,
                // so it reaches the CityListView, which then follows the finger until it lifts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    CityRow row = (CityRow) this.target;
                    CityListView list = (CityListView) row.dragListener;
                    list.tv = row;
                    list.beginDrag = true;
                }
                return false;
            }
            default:
                // The list and its ItemTouchHelper handle the touch themselves.
                return false;
        }
    }
}

/*
 * Tracks a horizontal swipe over the folder pager and forwards every event to a GestureDetector,
 * returning its result. On down it resets the per-gesture state and cancels any pending
 * releaseAction; on up it posts releaseAction after 100 ms; on move it stores the x change since
 * the last event in deltaX.
 */
package folder;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.dragdrop.SwipeGestureListener;

import com.google.android.gms.common.api.internal.v_2;

public final class FolderSwipeListener implements View.OnTouchListener
{
    public final v_2 releaseAction;
    public final GestureDetector gestureDetector;
    public final FolderPageCallback callback;
    public final Handler handler;
    public final int halfWidth;
    public float deltaX;
    public float lastX;
    public boolean longPressed;
    public boolean moved;
    public float scrollOffset;
    
    public FolderSwipeListener(final Context context, final FolderPageCallback folderPageCallback) {
        super();
        releaseAction = new v_2(this, 9);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this, 1));
        callback = folderPageCallback;
        handler = new Handler();
        halfWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; raw x keeps the values in
        // screen coordinates, whatever the view's own offset.
        if (motionEvent.getAction() == 0) {
            longPressed = false;
            handler.removeCallbacks(releaseAction);
            lastX = motionEvent.getRawX();
            moved = false;
            scrollOffset = 0.0f;
        }
        else if (motionEvent.getAction() == 1) {
            handler.postDelayed(releaseAction, 100L);
        }
        else if (motionEvent.getAction() == 2) {
            deltaX = motionEvent.getRawX() - lastX;
            lastX = motionEvent.getRawX();
        }
        return gestureDetector.onTouchEvent(motionEvent);
    }
}

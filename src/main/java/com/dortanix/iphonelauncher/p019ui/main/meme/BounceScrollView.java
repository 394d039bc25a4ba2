package com.dortanix.iphonelauncher.p019ui.main.meme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/**
 * ScrollView whose content follows the finger past either end at half the distance, and springs
 * back when the finger lifts.
 */
public class BounceScrollView extends ScrollView {
    public float lastY = -1.0f;
    public float offset;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 is OVER_SCROLL_NEVER: the bounce replaces the edge glow.
        setOverScrollMode(2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (this.lastY == -1.0f) {
                    this.lastY = event.getY();
                }
                float dy = event.getY() - this.lastY;
                this.lastY = event.getY();
                // Past the top (pulling down) or the bottom (pulling up), or while already pulled,
                // the content moves instead of the scroll position.
                if (this.offset != 0.0f || (dy > 0.0f && !canScrollVertically(-1)) || (dy < 0.0f && !canScrollVertically(1))) {
                    float next = this.offset + dy / 2.0f;
                    // Crossing back over the rest position ends the pull there.
                    if ((this.offset > 0.0f && next < 0.0f) || (this.offset < 0.0f && next > 0.0f)) {
                        next = 0.0f;
                    }
                    this.offset = next;
                    content.setTranslationY(next);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.lastY = -1.0f;
                if (this.offset != 0.0f) {
                    this.offset = 0.0f;
                    content.animate().translationY(0.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}

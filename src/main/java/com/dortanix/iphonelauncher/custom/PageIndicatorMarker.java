/*
 * One page indicator dot made of two stacked images that showOtherPageDot crossfades. Both views
 * are looked up in onFinishInflate, so the marker must be inflated from a layout holding both ids
 * before showOtherPageDot is called.
 */
package com.dortanix.iphonelauncher.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dortanix.iphonelauncher.R;

public class PageIndicatorMarker extends FrameLayout {

    public ImageView currentPageDot;
    public ImageView otherPageDot;

    public PageIndicatorMarker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Fades otherPageDot in and shrinks currentPageDot to half size while fading it out, over 175
     * ms or at once. The immediate path cancels running animations first, so they cannot overwrite
     * the values set here.
     */
    public final void showOtherPageDot(boolean immediately) {
        if (immediately) {
            otherPageDot.animate().cancel();
            otherPageDot.setAlpha(1.f);

            currentPageDot.animate().cancel();
            currentPageDot.setAlpha(0f);
            currentPageDot.setScaleX(0.5f);
            currentPageDot.setScaleY(0.5f);
        } else {
            otherPageDot.animate().alpha(1f).setDuration(175).start();
            currentPageDot.animate()
                    .alpha(0f)
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .setDuration(175)
                    .start();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        currentPageDot = findViewById(R.id.inactive_dot);
        otherPageDot = findViewById(R.id.active_dot);
    }
}

package com.dortanix.iphonelauncher.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dortanix.iphonelauncher.R;

public class PageIndicatorMarker extends FrameLayout {

    public ImageView inactiveDot;
    public ImageView activeDot;

    public PageIndicatorMarker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void setActive(boolean isActive) {
        if (isActive) {
            // Running fades are cancelled first so a 175 ms animation still in progress cannot
            // overwrite the values set here.
            activeDot.animate().cancel();
            activeDot.setAlpha(1.f);

            inactiveDot.animate().cancel();
            inactiveDot.setAlpha(0f);
            inactiveDot.setScaleX(0.5f);
            inactiveDot.setScaleY(0.5f);
        } else {
            activeDot.animate().alpha(1f).setDuration(175).start();
            inactiveDot.animate()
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
        // Both dot fields stay null until inflation finishes, so setActive must not be called
        // before this runs.
        inactiveDot = findViewById(R.id.inactive_dot);
        activeDot = findViewById(R.id.active_dot);
    }
}

/*
 * LinearSmoothScroller whose mode 1 scrolls more slowly, at 100 / densityDpi ms per pixel against
 * the library default of 25 per inch. Other modes keep the default timing, and every mode computes
 * the scroll vector the default way.
 */
package app.launcher.ui2;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SmoothScroller extends LinearSmoothScroller {
    public final int mode;

    public SmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.mode) {
            case 0:
                return super.computeScrollVectorForPosition(targetPosition);
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // Example: at 420 dpi this is about 0.238 ms per pixel, so 1000 pixels take about
                // 238 ms.
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}

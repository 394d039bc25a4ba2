package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolation.IntervalHolder;

/**
 * Holds shared interpolator instances, each created once when the class is loaded.
 */
public abstract class Interpolators {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final IntervalHolder interpolatorType1 = new IntervalHolder(1);
    public static final IntervalHolder interpolatorType0 = new IntervalHolder(0);
    public static final IntervalHolder interpolatorType2 = new IntervalHolder(2);

    static {
        new DecelerateInterpolator();
    }

}

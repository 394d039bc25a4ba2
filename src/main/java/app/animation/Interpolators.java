/*
 * Holds one shared instance of each interpolator curve as public static constants, created once
 * when the class loads, so animation code can reuse them instead of building its own.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Declared abstract and given only static members, so the constants are reached through the class
 * name.
 */
public abstract class Interpolators {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator interpolatorType1 = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator interpolatorType0 = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator interpolatorType2 = new LinearOutSlowInInterpolator();

    static {
        new DecelerateInterpolator();
    }

}

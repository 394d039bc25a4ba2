/*
 * Values SpringBackState records at spring-back start: the starting translation, the height range
 * and the animated property.
 */
package overscroll;

import android.util.Property;

public final class AnimParams {
    public float startValue;
    public float range;
    public Property property;
}

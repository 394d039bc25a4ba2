package app.lookup.key;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * State of one weather-location request made from a widget panel: the activity, which panel to
 * open once the weather is known (a ScreenTarget), the loading dialog shown meanwhile and the
 * handler the result is posted to. The typedArray role reads a styled attribute's colours.
 */
public final class AttributeHolder {
    public final Object activity;
    public final Object screenTarget;
    public Object dialog;
    public Object handler;
    public Object typedArray;

    public AttributeHolder(Activity activity, Object screenTarget) {
        this.activity = activity;
        this.screenTarget = screenTarget;
    }

    /**
     * The colours at index of typedArray, or null when it holds none.
     */
    public final ColorStateList getColorStateList(int index) {
        return ((TypedArray) this.typedArray).getColorStateList(index);
    }
}

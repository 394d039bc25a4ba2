package app.drawable2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Utility functions for ColorStateLists related operations.
 */
public abstract class ColorStateListUtils {

    public static final String TAG = ColorStateListUtils.class.getSimpleName();

    /**
     * Returns a non-null ColorStateList.
     *
     * @param color The possibly null ColorStateList
     * @return A non-null ColorStateList
     */
    @NonNull
    public static ColorStateList checkDefaultColor(@Nullable ColorStateList color) {
        // A null list becomes a single transparent color, so callers never receive null.
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // Only on API 22 through 27, warn when the default color is fully transparent but the
        // enabled-pressed color is not, since the default color finishes ripple animations there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && Color.alpha(color.getDefaultColor()) == 0
                && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
            Log.w(TAG,
                    "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations.");
        }
        return color;
    }

    @NonNull
    public static final int[] ENABLED_PRESSED_STATE_SET = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * Returns true if the given set of states contains both a {@code state_enabled} and at least one
     * of {@code state_focused}, {@code state_pressed}, or {@code state_hovered}.
     */
    public static boolean hasEnabledFocusState(@NonNull int[] states) {
        // States may come in any order and repeat; an empty array returns false.
        boolean stateEnabled = false;
        boolean stateInteractiveMode = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                stateEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                stateInteractiveMode = true;
            }
        }
        return stateEnabled && stateInteractiveMode;
    }
}

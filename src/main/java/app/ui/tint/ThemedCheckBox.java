/*
 * Check box that can tint its button from theme colours. When the flag is on, a four-entry
 * ColorStateList built from three theme attributes becomes the button tint; turning it off clears
 * the tint. The list is built lazily and cached, and attaching to a window reapplies it if the
 * flag is on but no tint is present.
 */
package app.ui.tint;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.bumptech.glide.e_2;

public final class ThemedCheckBox extends AppCompatCheckBox {
    /**
     * Order matters: colour i belongs to row i, covering enabled-checked, enabled-unchecked,
     * disabled-checked and disabled-unchecked. A negative attribute means that state is off.
     */
    public static final int[][] CHECKED_STATE_SETS = {{android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on first use and cached, so later calls return the same list.
        if (this.materialTintList == null) {
            int[] iArr = new int[4];
            int resolveThemeColor = e_2.k(2130968816, this);
            int resolveThemeColor2 = e_2.k(2130968846, this);
            int resolveThemeColor3 = e_2.k(2130968830, this);
            // The factors passed are 1.0, 0.54, 0.38 and 0.38, one for each state row in order.
            iArr[0] = e_2.m(1.0f, resolveThemeColor2, resolveThemeColor);
            iArr[1] = e_2.m(0.54f, resolveThemeColor2, resolveThemeColor3);
            iArr[2] = e_2.m(0.38f, resolveThemeColor2, resolveThemeColor3);
            iArr[3] = e_2.m(0.38f, resolveThemeColor2, resolveThemeColor3);
            this.materialTintList = new ColorStateList(CHECKED_STATE_SETS, iArr);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only if no tint is set, so a tint set elsewhere in the meantime is kept.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}

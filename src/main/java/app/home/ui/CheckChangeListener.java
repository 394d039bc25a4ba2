package app.home.ui;

import app.theme.ClockTheme;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dortanix.iphonelauncher.p019ui.splash.ViewPolicy;

/**
 * One listener serves two containers. The type must match the container's real class, or the
 * cast throws ClassCastException. (Type 1, the single-selection bookkeeping of a material
 * ChipGroup, reached the library's private members and nothing constructed it; it is left out.)
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final ViewGroup container;

    public CheckChangeListener(ViewGroup viewGroup, int i2) {
        this.type = i2;
        this.container = viewGroup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                // Type 0 writes the checkbox state into the clock theme's circle flag and redraws
                // the preview.
                SwitchablePage switchablePage = (SwitchablePage) this.container;
                ((ClockTheme) switchablePage.viewTarget).setCircle(z);
                switchablePage.drawIcon();
                return;
            default:
                ViewPolicy viewPolicy = (ViewPolicy) this.container;
                // Checked text is opaque #158FE1. Unchecked text is #60555555, a grey with alpha
                // 0x60 (96/255, about 38%).
                if (z) {
                    viewPolicy.labelView.setTextColor(Color.parseColor("#158FE1"));
                    return;
                } else {
                    viewPolicy.labelView.setTextColor(Color.parseColor("#60555555"));
                    return;
                }
        }
    }
}

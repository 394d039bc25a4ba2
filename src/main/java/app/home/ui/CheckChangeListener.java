package app.home.ui;

import app.theme.ClockTheme;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;
import com.dortanix.iphonelauncher.p019ui.splash.ViewPolicy;

/**
 * One listener serves three containers. The type must match the container's real class, or the
 * cast throws ClassCastException.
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
            case 1:
                ChipGroup chipGroup = (ChipGroup) this.container;
                boolean z2 = chipGroup.n;
                // Nothing happens while n is set.
                if (!z2) {
                    if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.j) {
                        chipGroup.c(compoundButton.getId(), true);
                        chipGroup.m = compoundButton.getId();
                    } else {
                        int id = compoundButton.getId();
                        if (z) {
                            int i2 = chipGroup.m;
                            // The recorded chip is only touched when it is not -1 and differs from
                            // the toggled one. Unchecking the recorded chip stores -1.
                            if (!(i2 == -1 || i2 == id)) {
                                if (chipGroup.i) {
                                    chipGroup.c(i2, false);
                                }
                            }
                            ChipGroup.a(chipGroup, id);
                        } else if (chipGroup.m == id) {
                            ChipGroup.a(chipGroup, -1);
                        }
                    }
                }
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

/*
 * Exposes a Chip to accessibility services as virtual view ids 0 and 1. getVisibleVirtualViews
 * decides which ids exist. onPopulateNodeForVirtualView fills each node: only id 1 gets a real
 * description, bounds from Chip.a, a click action and the chip's enabled state.
 */
package app.chips;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import app.accessibility.NodeAction;
import app.accessibility.NodeInfo;
import app.explore.VirtualViewHelper;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;


    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList list) {
        // Id 0 is listed unconditionally; id 1 only when chip.c() is true and the checks below
        // pass.
        list.add(0);
        Rect rect = Chip.x;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipBackgroundDrawable drawable = chip.g;
            // the close icon is exposed as virtual view 1 only while it is visible and clickable
            if (drawable != null && drawable.closeIconVisible && chip.j != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        CharSequence str = "";
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                Object[] formatArgs = new Object[1];
                // Null or empty text becomes an empty argument, and trim drops spaces the format
                // leaves around it, so a chip without text still gets a tidy description.
                if (!TextUtils.isEmpty(text)) {
                    str = text;
                }
                formatArgs[0] = str;
                accessibilityNodeInfo.setContentDescription(context.getString(2131886394, formatArgs).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            node.addAction(NodeAction.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Every other id, including 0, gets an empty description and the Chip.x bounds.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.x);
    }
}

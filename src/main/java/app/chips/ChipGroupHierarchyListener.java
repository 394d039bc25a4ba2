/*
 * Sits between a ChipGroup and an optional outer hierarchy listener so the group can manage chips
 * as they are added and removed. Only Chip children of this exact group are handled. Every add and
 * remove event, chip or not, is then forwarded to wrappedListener when it is set.
 */
package app.chips;

import app.viewcompat.ViewIdGenerator;
import app.viewcompat.ViewSupport;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener wrappedListener;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup2) {
        this.chipGroup = chipGroup2;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        ChipGroup chipGroup2 = this.chipGroup;
        if (view == chipGroup2 && (view2 instanceof Chip)) {
            // a chip needs an id before the group can track its checked state
            if (view2.getId() == -1) {
                WeakHashMap viewMap = ViewSupport.viewMap;
                // -1 is View.NO_ID, so only chips without an id get one from ViewIdGenerator.
                view2.setId(ViewIdGenerator.generate());
            }
            Chip chip2 = (Chip) view2;
            // A chip that arrives already checked is passed by id to the group's b method.
            if (chip2.isChecked()) {
                ((ChipGroup)view).b(view2.getId());
            }
            chip2.setOnCheckedChangeListenerInternal(chipGroup2.k);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.wrappedListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        ChipGroup chipGroup2 = this.chipGroup;
        // Clears the internal listener set on add, so a removed chip no longer calls the group's
        // k.
        if (view == chipGroup2 && (view2 instanceof Chip)) {
            ((Chip) view2).setOnCheckedChangeListenerInternal(null);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.wrappedListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}

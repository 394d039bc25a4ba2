/*
 * Hierarchy-change listener bound to one CoordinatorLayout that passes child add and remove events
 * on to the layout's optional listener in field s. On removal it first calls the layout's p with
 * 2, then forwards the event.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ChildChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public ChildChangeListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        // The layout's listener may be unset, so the event is forwarded only when it is non-null.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.layout.s;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
        CoordinatorLayout coordinatorLayout = this.layout;
        // p(2) is called before the forwarded callback, so whatever it does is already done when
        // the layout's listener hears of the removal.
        coordinatorLayout.p(2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.s;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}

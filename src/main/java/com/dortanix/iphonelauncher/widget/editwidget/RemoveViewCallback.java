/*
 * When a drag ends, removes the panel from its host's root layout, so it leaves the view tree only
 * after the drag finishes.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import app.launcher.ui2.DragEndCallback;

public final class RemoveViewCallback implements DragEndCallback {
    public final SearchPanel picker;

    public RemoveViewCallback(final SearchPanel picker) {
        this.picker = picker;
    }
    @Override
    public void onDragEnd() {
        this.picker.host.getRlAll().removeView(this.picker);
    }
}

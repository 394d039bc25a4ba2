/*
 * When a drag ends, removes the SearchPanel from the host's getRlAll() view group, so the panel's
 * host field must already be set.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import app.launcher.ui2.DragEndCallback;

public final class PanelRemovedListener implements DragEndCallback {

    public final SearchPanel searchPanel;

    public PanelRemovedListener(SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }

    @Override
    public void onDragEnd() {
        searchPanel.host.getRlAll().removeView(searchPanel);
    }
}

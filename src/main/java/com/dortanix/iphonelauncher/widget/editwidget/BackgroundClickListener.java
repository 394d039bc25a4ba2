/*
 * Dismisses the held SearchPanel on any click; SearchPanel's mode 1 sets it on its own full-screen
 * root view.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener {

    public final SearchPanel searchPanel;

    public BackgroundClickListener(SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }

    @Override
    public final void onClick(View v) {
        searchPanel.dismiss();
    }
}

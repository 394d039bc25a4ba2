/*
 * Dismisses the held SearchPanel on click; SearchPanel's mode 1 attaches it to the Cancel text
 * beside the search bar.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import android.view.View;

public final class CancelClickListener2 implements View.OnClickListener {

    public final SearchPanel searchPanel;

    public CancelClickListener2(SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }

    @Override
    public final void onClick(View v) {
        searchPanel.dismiss();
    }
}

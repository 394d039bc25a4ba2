/*
 * Clicking the mode 1 clear icon empties searchPanel.searchField, which also fires the
 * SearchTextWatcher attached to that field.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import android.view.View;

public final class ClearTextClickListener2 implements View.OnClickListener {

    public final SearchPanel searchPanel;

    public ClearTextClickListener2(SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }

    @Override
    public void onClick(View v) {
        searchPanel.searchField.setText("");
    }
}

/*
 * Click listener that empties the panel's search field with an empty string and leaves the panel
 * open.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
    public final SearchPanel picker;

    public ClearTextClickListener(final SearchPanel picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(final View view) {
        this.picker.searchField.setText("");
    }
}

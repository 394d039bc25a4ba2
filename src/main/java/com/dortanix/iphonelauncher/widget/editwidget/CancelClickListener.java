/*
 * Click listener that dismisses the SearchPanel it was built with, holding no other state.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final SearchPanel picker;

    public CancelClickListener(final SearchPanel picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(final View view) {
        this.picker.dismiss();
    }
}

/*
 * Click listener that only dismisses its SearchPanel, doing the same as CancelClickListener.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final SearchPanel picker;

    public ConfirmClickListener(final SearchPanel picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(final View view) {
        this.picker.dismiss();
    }
}

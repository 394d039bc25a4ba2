/*
 * Click listener that forwards every tap unchanged to the ConfirmDialog's onClick, where the view
 * id selects the callback.
 */
package app.dialog;

import android.view.View;

public final class ConfirmDialogClickForwarder implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmDialogClickForwarder(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.onClick(v);
    }
}

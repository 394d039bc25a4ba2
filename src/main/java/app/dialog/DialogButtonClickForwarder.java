/*
 * Click listener that passes each tapped view on to the onClick method of the ConfirmDialog2 it
 * holds.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonClickForwarder implements View.OnClickListener {
    public final ConfirmDialog2 dialog;

    public DialogButtonClickForwarder(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.onClick(v);
    }
}

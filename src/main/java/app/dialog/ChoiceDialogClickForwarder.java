/*
 * Click listener that hands every tap to the RadioChoiceDialog's onClick, which its bottom text
 * uses to start closing the dialog.
 */
package app.dialog;

import android.view.View;

public final class ChoiceDialogClickForwarder implements View.OnClickListener {
    public final RadioChoiceDialog dialog;

    public ChoiceDialogClickForwarder(RadioChoiceDialog choiceDialog) {
        this.dialog = choiceDialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.onClick(view);
    }
}

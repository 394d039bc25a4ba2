/*
 * Click listener that hands each tap, with its view, to the InputDialog's onClick.
 */
package app.dialog;

import android.view.View;

public final class InputDialogClickForwarder implements View.OnClickListener {
   public final InputDialog dialog;
   public InputDialogClickForwarder(InputDialog dialog) {
      this.dialog = dialog;
   }
   @Override
   public final void onClick(View v) {
      this.dialog.onClick(v);
   }
}

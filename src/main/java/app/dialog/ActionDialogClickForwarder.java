/*
 * Click listener that passes each tapped view straight to the ActionDialog it was built with,
 * which then decides by id.
 */
package app.dialog;

import android.view.View;

public final class ActionDialogClickForwarder implements View.OnClickListener {
   public final ActionDialog dialog;

   public ActionDialogClickForwarder(ActionDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      this.dialog.onClick(v);
   }
}

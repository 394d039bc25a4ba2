/*
 * Click handler that calls dismiss on a DismissibleOverlay; the overlay registers it on itself, so
 * a click on the overlay closes it.
 */
package app.cards;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final DismissibleOverlay overlay;

    public DismissListener(DismissibleOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        overlay.dismiss();
    }
}

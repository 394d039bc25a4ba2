/*
 * Dialog button handler that does nothing; the colour picker uses it for its cancel button.
 */
package app.cards;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int ignored = AppShortcutCard.NONE;
    }
}

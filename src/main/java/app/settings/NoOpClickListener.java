/*
 * Handles the picker's negative button; it only reads a constant, so settings stay unchanged.
 */
package app.settings;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int next = SettingsDialog.DEFAULT_VALUE;
    }
}

/*
 * Serves as the Cancel handler of the colour picker dialog built by ItemClickListener; a click
 * only calls getClass on the holder of the tile that opened it.
 */
package app.launcher.ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final IconViewHolder2 holder;

    public DialogClickListener(IconViewHolder2 iconViewHolder2) {
        this.holder = iconViewHolder2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.holder.getClass();
    }
}

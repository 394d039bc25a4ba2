/*
 * Receives each colour the wheel reports in the picker dialog opened from the first colour tile;
 * the callback only calls getClass on the held IconViewHolder2.
 */
package app.launcher.ui;

import com.flask.colorpicker.OnColorSelectedListener;

public final class ActionListener implements OnColorSelectedListener {
    public final IconViewHolder2 holder;

    public ActionListener(IconViewHolder2 iconViewHolder2) {
        this.holder = iconViewHolder2;
    }

    @Override
    public final void onColorSelected(int selectedColor) {
        this.holder.getClass();
    }
}

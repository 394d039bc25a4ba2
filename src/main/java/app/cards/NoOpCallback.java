/*
 * Colour-selection listener that ignores each selection, so the picker passes a colour on only
 * through its OK button.
 */
package app.cards;

import com.flask.colorpicker.OnColorSelectedListener;

public final class NoOpCallback implements OnColorSelectedListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onColorSelected(int selectedColor) {
        int ignored = AppShortcutCard.NONE;
    }
}

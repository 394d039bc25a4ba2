package app.settings;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Shared instance added to the picker's listener list. onColorSelected changes no state.
 */
public final class NoOpCallback implements OnColorSelectedListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onColorSelected(int selectedColor) {
        int next = SettingsDialog.DEFAULT_VALUE;
    }
}

/*
 * Listens for system UI visibility changes and restores a flag value chosen by mode on the stored
 * view. RadioChoiceDialog attaches it to its decor view with mode 1.
 */
package app.dialog;

import android.view.View;

public final class SystemUiVisibilityListener implements
        View.OnSystemUiVisibilityChangeListener {
    /**
     * Modes 0, 1 and 2 each pick a stored value, and any other mode behaves like 1.
     */
    public final int mode;
    public final View view;

    public SystemUiVisibilityListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    // Re-applies the flags of the chosen mode once the fullscreen flag (4) is cleared
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Every branch acts only when bit 4 is clear in the new visibility; otherwise the change
        // is left as it is.
        switch (this.mode) {
            case 0:
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(4866);
                    return;
                }
                return;
            case 1:
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(1536);
                    return;
                }
                return;
            case 2:
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5890);
                    return;
                }
                return;
            // Same value as mode 1.
            default:
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(1536);
                    return;
                }
                return;
        }
    }
}

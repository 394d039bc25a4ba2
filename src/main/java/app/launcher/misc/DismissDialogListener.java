/*
 * Click listener that closes the given dialog. Every mode value, including any not listed, ends in
 * the same dismiss call, so the mode a caller passes does not change the outcome.
 */
package app.launcher.misc;

import android.app.Dialog;
import android.view.View;

import com.dortanix.iphonelauncher.p019ui.main.MainActivity;

public final class DismissDialogListener implements View.OnClickListener {

    /**
     * The dialog is not null-checked, so it must be set when the listener is created.
     */
    public final Dialog dialog;
    public final int mode;

    public DismissDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                boolean adsShown = MainActivity.sAdsShown;
                this.dialog.dismiss();
                break;
            }
            case 1: {
                boolean adsShown = MainActivity.sAdsShown;
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.dialog.dismiss();
                break;
            }
            case 3: {
                this.dialog.dismiss();
                break;
            }
            case 4: {
                this.dialog.dismiss();
                break;
            }
            case 5: {
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
                break;
            }
        }
    }
}

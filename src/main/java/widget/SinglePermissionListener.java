/*
 * Dexter single-permission callback whose kind picks which sheet opens over the popup's panel once
 * the permission is granted. Both kinds react the same way to a denial, with a short permission
 * toast, and to a rationale request, which is simply continued.
 */
package widget;

import android.widget.Toast;

import app.widget.WidgetView;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.dortanix.iphonelauncher.R;

import launcher.widgets.WidgetCard;

public final class SinglePermissionListener implements PermissionListener {
    /**
     * Only the difference between 0 and any other value matters.
     */
    public final int kind;
    public final AppWidgetPopupView popup;

    public SinglePermissionListener(AppWidgetPopupView appWidgetPopupView, int i4) {
        this.kind = i4;
        this.popup = appWidgetPopupView;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // Both branches show the same short toast (0 is Toast.LENGTH_SHORT).
        switch (this.kind) {
            case 0:
                AppWidgetPopupView appWidgetPopupView = this.popup;
                Toast.makeText(
                                appWidgetPopupView.getContext(),
                                appWidgetPopupView.getContext().getString(R.string.permission),
                                0)
                        .show();
                break;
            default:
                AppWidgetPopupView appWidgetPopupView2 = this.popup;
                Toast.makeText(
                                appWidgetPopupView2.getContext(),
                                appWidgetPopupView2.getContext().getString(R.string.permission),
                                0)
                        .show();
                break;
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        switch (this.kind) {
            // Kind 0 opens a WidgetView, and any other kind opens a WidgetCard built with argument
            // 1.
            case 0:
                AppWidgetPopupView appWidgetPopupView = this.popup;
                // The sheet opens over the popup's panel with true as the last argument, where
                // showWidget passes false.
                appWidgetPopupView.controller.showSheet(new WidgetView(appWidgetPopupView.getContext()), appWidgetPopupView.panel, true);
                break;
            default:
                AppWidgetPopupView appWidgetPopupView2 = this.popup;
                appWidgetPopupView2.controller.showSheet(
                        new WidgetCard(appWidgetPopupView2.getContext(), 1), appWidgetPopupView2.panel, true);
                break;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
                // The request continues without a rationale, whatever the kind.
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }
}

/*
 * Handles the Dexter single-permission result for a page's image request. A denial shows a short
 * toast. A grant reaches the HomeActivity behind the page's host and starts its image picker with
 * the request code and crop mode given at construction. A rationale prompt just lets the request
 * go on.
 */
package app.home.ui;

import android.widget.Toast;

import app.compat.MultiTypeWrapper;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.dortanix.iphonelauncher.HomeActivity;

public final class PermissionResultListener implements PermissionListener {
    public final BasePage page;
    public final int requestCode;
    public final int cropMode;

    public PermissionResultListener(BasePage basePage, int requestCode, int cropMode) {
        this.page = basePage;
        this.requestCode = requestCode;
        this.cropMode = cropMode;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // Toast duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.page.getContext(), 2131886467, 0).show();
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // The host's result hook must wrap a HomeActivity, or this cast throws.
        HomeActivity homeActivity = (HomeActivity) ((MultiTypeWrapper) this.page.host.orgListener).target;
        // cropMode is written before pickImage runs, so the activity already holds it when the
        // pick starts.
        homeActivity.cropMode = this.cropMode;
        homeActivity.pickImage(this.requestCode);
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Continuing at once skips any custom explanation and lets Dexter go on with the request.
        permissionToken.continuePermissionRequest();
    }
}

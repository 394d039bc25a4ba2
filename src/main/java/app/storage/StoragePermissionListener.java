/*
 * Receives Dexter's result for the storage request started by PhotoPickerView's add button: when
 * every permission is granted it opens the image picker the way onClick does, otherwise it shows a
 * short toast.
 */
package app.storage;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dortanix.iphonelauncher.HomeActivity;

import app.dragdrop.HomeLayout;

import app.compat.MultiTypeWrapper;

import java.util.List;

public final class StoragePermissionListener implements MultiplePermissionsListener {

    public final PhotoPickerView parent;

    public StoragePermissionListener(PhotoPickerView photoPickerView) {
        this.parent = photoPickerView;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues the request without showing any rationale first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        PhotoPickerView photoPickerView = this.parent;
        // A partial grant, such as read without write, falls through to the toast.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            HomeLayout homeLayout = photoPickerView.workspace;
            int type = photoPickerView.appItem.getArea();
            // Assumes the workspace listener is a MultiTypeWrapper whose target is a HomeActivity;
            // anything else throws ClassCastException.
            HomeActivity homeActivity = (HomeActivity) ((MultiTypeWrapper) homeLayout.orgListener).target;
            homeActivity.cropMode = type;
            homeActivity.pickImage(3);
            return;
        }
        Toast.makeText(photoPickerView.getContext(), 2131886467, 0).show();
    }
}

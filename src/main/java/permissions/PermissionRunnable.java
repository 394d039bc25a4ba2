package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Answers a permission request on devices without runtime permissions: each permission is reported
 * as the package manager already has it, granted or denied. The activity must implement
 * ActivityCompat.OnRequestPermissionsResultCallback.
 */
public final class PermissionRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;
    public final int kind;

    public PermissionRunnable(String[] permissions, Activity activity, int requestCode, int kind) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int[] grantResults = new int[this.permissions.length];
        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        for (int i = 0; i < this.permissions.length; i++) {
            grantResults[i] = packageManager.checkPermission(this.permissions[i], packageName);
        }
        ((ActivityCompat.OnRequestPermissionsResultCallback) this.activity).onRequestPermissionsResult(this.requestCode, this.permissions, grantResults);
    }
}

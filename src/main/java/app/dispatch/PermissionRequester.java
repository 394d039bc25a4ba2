package app.dispatch;

import compat.ContextColorLists;
import permissions.PermissionRunnable;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * Static entry point for runtime permission requests.
 */
public abstract class PermissionRequester extends ContextColorLists {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Every entry is checked before anything is requested; one null or empty entry rejects the
        // whole array.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException(com.google.android.gms.ads.identifier.a.k(new StringBuilder("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
            }
        }
        // Below API 23 nothing is requested. A result is posted to the main thread only when the
        // activity implements ResultCallback; other activities get no callback.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof ResultCallback) {
                new Handler(Looper.getMainLooper()).post(new PermissionRunnable(permissions, activity, requestCode, 1));
                return;
            }
            return;
        }
        // The request code is validated before the request is made.
        if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        RuntimePermissions.request(activity, permissions, requestCode);
    }

}

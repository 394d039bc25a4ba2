/*
 * Checks a batch of permission names, then either passes them to the platform's runtime request on
 * API 23 and up, or, on older versions, answers through a PermissionRunnable posted to the main
 * thread.
 */
package app.dispatch;

import permissions.PermissionRunnable;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public abstract class PermissionRequester extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // A single null or empty name aborts the whole call before anything is posted or
            // requested. An empty array passes this check.
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        // Below API 23 nothing is requested. A result is posted to the main thread only when the
        // activity implements OnRequestPermissionsResultCallback; other activities get no
        // callback.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                new Handler(Looper.getMainLooper()).post(new PermissionRunnable(permissions, activity, requestCode, 1));
                return;
            }
            return;
        }
        // An activity that validates request codes checks requestCode first; if it throws, the
        // request never reaches the platform.
        if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        // The outcome arrives later through the activity's onRequestPermissionsResult.
        activity.requestPermissions(permissions, requestCode);
    }

}

/*
 * Dexter callback for location permissions. Once they are granted, it checks whether GPS or
 * network location is on, then either starts a location request behind a loading dialog or posts a
 * delayed follow-up task. The popup and request code travel to later callbacks inside a
 * ScreenTarget held by an AttributeHolder. If any permission is denied, only a short toast
 * appears.
 */
package widget;

import app.dialog.LoadingDialog;

import app.lookup.key.AttributeHolder;

import screen.ScreenTarget;

import android.app.Activity;
import android.location.LocationManager;
import android.os.Handler;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.widget.W_weather.utils.LocationDialogTask;
import com.dortanix.iphonelauncher.widget.W_weather.utils.LocationPermissionCallback;

import java.util.List;

public final class LocationPermissionListener implements MultiplePermissionsListener {
    public final int requestCode;
    public final AppWidgetPopupView popup;

    public LocationPermissionListener(AppWidgetPopupView popup, int requestCode) {
        this.popup = popup;
        this.requestCode = requestCode;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // The request continues without any rationale being shown.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean gpsEnabled;
        boolean networkEnabled;
        boolean areAllPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
        AppWidgetPopupView appWidgetPopupView = this.popup;
        if (areAllPermissionsGranted) {
            // The popup's context must be an Activity, or this cast fails.
            Activity activity = (Activity) appWidgetPopupView.getContext();
            AttributeHolder holder =
                    new AttributeHolder(activity, new ScreenTarget(appWidgetPopupView, this.requestCode));
            LocationManager locationManager = (LocationManager)
                    activity.getSystemService("location");
            // A provider check that throws counts as that provider being off.
            try {
                gpsEnabled = locationManager.isProviderEnabled("gps");
            } catch (Exception unused) {
                gpsEnabled = false;
            }
            try {
                networkEnabled = locationManager.isProviderEnabled("network");
            } catch (Exception unused2) {
                networkEnabled = false;
            }
            if (gpsEnabled || networkEnabled) {
                // The loading dialog is created only when the holder has none yet.
                if (((LoadingDialog) holder.dialog) == null) {
                    holder.dialog = new LoadingDialog(activity);
                }
                ((LoadingDialog) holder.dialog).showMessage(R.string.searching_gps);
                // Either enabled provider is enough to start the request, and
                // LocationPermissionCallback gets the holder for the result.
                LauncherUtils.requestLocation(activity, new LocationPermissionCallback(holder));
            } else {
                // No location provider is on yet: ask again shortly
                new Handler()
                        .postDelayed(
                                new LocationDialogTask(holder, 0),
                                200L);
            }
        } else {
            // This branch runs when any requested permission is denied, not only when all are. 0
            // is Toast.LENGTH_SHORT.
            Toast.makeText(appWidgetPopupView.getContext(), appWidgetPopupView.getContext().getString(R.string.permission), 0)
                    .show();
        }
    }
}

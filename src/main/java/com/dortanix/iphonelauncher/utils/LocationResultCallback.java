/*
 * Handles a single fused-location update and turns it into string coordinates for a
 * StringsCallback. On the first result it sets LauncherUtils.locationRequested and unregisters
 * itself from the fused client, so no further updates arrive here. It then reports either the
 * first usable latitude and longitude through onResult or nothing through onFinished, never both.
 */
package com.dortanix.iphonelauncher.utils;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.Iterator;

public final class LocationResultCallback extends LocationCallback {
    public final Context context;
    public final StringsCallback callback;

    public LocationResultCallback(final Context context, final StringsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        Context context = this.context;
        LauncherUtils.locationRequested = true;
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        client.removeLocationUpdates((LocationCallback)this);
        StringsCallback callback = this.callback;
        // A null result ends the request with onFinished.
        if (result == null) {
            callback.onFinished();
        } else {
            Iterator locations = result.getLocations().iterator();

            while(true) {
                if (locations.hasNext()) {
                    Location location = (Location)locations.next();
                    // A null entry stops the scan with onFinished, even if later entries hold a
                    // location.
                    if (location == null) {
                        callback.onFinished();
                        break;
                    }

                    // The doubles become decimal strings by concatenation, so 12.5 becomes "12.5";
                    // index 0 is the latitude and index 1 the longitude.
                    String[] coordinates = new String[]{location.getLatitude() + "", location.getLongitude() + ""};
                    String latitude = coordinates[0];
                    // Skip locations reported as 0,0
                    if ("0.0".equals(latitude) || latitude.equals("0")) {
                        // A pair is skipped only when both values are zero; a zero latitude with a
                        // nonzero longitude is still reported.
                        String longitude = coordinates[1];
                        if ("0.0".equals(longitude) || longitude.equals("0")) {
                            continue;
                        }
                    }

                    callback.onResult(coordinates);
                    break;
                }

                // Reached only when the list runs out without a usable pair.
                callback.onFinished();
                break;
            }
        }

    }
}

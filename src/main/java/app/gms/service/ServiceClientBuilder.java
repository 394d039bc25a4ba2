/*
 * Client builder that Api uses to create its zah client from the connection context, looper,
 * settings and listeners.
 */
package app.gms.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

public final class ServiceClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The obj options argument is dropped here, so only the context, looper, settings and the
        // two listeners reach zah.
        return new zah(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}

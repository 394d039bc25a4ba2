/*
 * Client builder that creates a zap telemetry client and passes it the TelemetryLoggingOptions
 * supplied through the generic options object.
 */
package app.gms.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // obj must be null or a TelemetryLoggingOptions, and any other type throws
        // ClassCastException. Unlike ServiceClientBuilder, this builder forwards the options to
        // the client.
        return new zap(context, looper, clientSettings, (TelemetryLoggingOptions)obj, connectionCallbacks, onConnectionFailedListener);
    }
}

// Stand-in for the UMP consent SDK's thread check (zzcr): consent forms are handled on the main
// thread only.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzcr {

    private zzcr() {
    }

    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}

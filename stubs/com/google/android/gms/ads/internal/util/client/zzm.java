// Stand-in for a Google Mobile Ads internal (zzm): the SDK's log (zzh: an error with its cause).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {

    private zzm() {
    }

    public static void zzh(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}

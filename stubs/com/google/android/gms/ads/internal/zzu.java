// Stand-in for a Google Mobile Ads internal (zzu): the SDK's shared services (ad context, error
// reporter, overlay set-up).
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.util.Log;

public final class zzu {
    private static final ContextHolder contextHolder = new ContextHolder();
    private static final ErrorReporter errorReporter = new ErrorReporter();

    private zzu() {
    }

    public static ContextHolder zzb() {
        return contextHolder;
    }

    public static ErrorReporter zzo() {
        return errorReporter;
    }

    public static void zzi() {
    }

    public static final class ContextHolder {
        public Context zzb() {
            return null;
        }
    }

    public static final class ErrorReporter {
        public void zzw(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}

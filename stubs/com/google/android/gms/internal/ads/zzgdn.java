// Stand-in for a Google Mobile Ads internal (zzgdn): reads a failed future's failure (zza), or null
// when it has none.
package com.google.android.gms.internal.ads;

public final class zzgdn {

    private zzgdn() {
    }

    public static Throwable zza(zzgdm future) {
        return future.zza();
    }
}

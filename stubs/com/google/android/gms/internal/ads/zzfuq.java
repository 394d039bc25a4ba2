// Stand-in for a Google Mobile Ads internal (zzfuq): starts the description of an object (zza).
package com.google.android.gms.internal.ads;

public final class zzfuq {

    private zzfuq() {
    }

    public static zzfup zza(Object self) {
        return new zzfup(self.getClass().getSimpleName());
    }
}

// Stand-in for a Google Mobile Ads internal (zzbbw): the SDK settings the app's copied SDK code
// reads (zzO, zzbG).
package com.google.android.gms.internal.ads;

public final class zzbbw {
    public static final zzbbn zzO = new zzbbn("");
    public static final zzbbn zzbG = new zzbbn(Boolean.FALSE);

    private zzbbw() {
    }
}

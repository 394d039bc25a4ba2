// Stand-in for a Google Mobile Ads internal (zzgcf): the callback of a future, told its failure
// (zza) or its value (zzb).
package com.google.android.gms.internal.ads;

public interface zzgcf {

    void zza(Throwable failure);

    void zzb(Object value);
}

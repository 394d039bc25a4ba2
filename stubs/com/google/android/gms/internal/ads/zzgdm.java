// Stand-in for a Google Mobile Ads internal (zzgdm): a future that can tell its failure directly.
package com.google.android.gms.internal.ads;

public abstract class zzgdm {

    protected abstract Throwable zza();
}

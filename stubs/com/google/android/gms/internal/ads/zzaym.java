// Stand-in for a Google Mobile Ads internal (zzaym): where the content-fetch task keeps what it
// collected; zzd says whether the same content is already kept, zzb keeps it.
package com.google.android.gms.internal.ads;

public abstract class zzaym {

    public abstract void zzb(zzayl content);

    public abstract boolean zzd(zzayl content);
}

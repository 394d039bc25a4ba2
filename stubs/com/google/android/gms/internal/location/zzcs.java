// Stand-in for an internal interface of an older Play services location library (not in
// play-services-location 19): the holder of a location listener that MultiTypeWrapper implements.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface zzcs {
    ListenerHolder zza();

    void zzb();

    void zzc(ListenerHolder listenerHolder);
}

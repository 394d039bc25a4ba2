// Stand-in for a Google Mobile Ads internal (zzba): the SDK's settings store (zzc). No settings are
// downloaded here, so each setting has its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbbn;

public final class zzba {
    private static final zzba instance = new zzba();

    private zzba() {
    }

    public static zzba zzc() {
        return instance;
    }

    public Object zza(zzbbn setting) {
        return setting.defaultValue;
    }
}

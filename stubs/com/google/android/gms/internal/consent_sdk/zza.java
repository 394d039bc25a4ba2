// Stand-in for the UMP consent SDK's internal entry point (zza): one per process, it hands out the
// consent information (zzb) and the consent-form loader (zzc).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();
    private final zzbn formLoader = new zzbn();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return this.consentInformation;
    }

    public zzbn zzc() {
        return this.formLoader;
    }
}

// Stand-in for a Google Mobile Ads internal (zzn): opens an ad overlay (zza). There is never an
// overlay to open here.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public final class zzn {

    private zzn() {
    }

    public static void zza(Context context, AdOverlayInfoParcel overlay, boolean fromAdClick) {
        // No ad overlay exists, so there is nothing to open.
    }
}

// Stand-in for a Google Mobile Ads internal (zzbbn): one SDK setting, with its default value.
package com.google.android.gms.internal.ads;

public final class zzbbn {
    public final Object defaultValue;

    zzbbn(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

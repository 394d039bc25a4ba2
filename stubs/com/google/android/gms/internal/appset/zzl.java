// Stand-in for Play services AppSet's internal ID store (zzl): the stored ID's expiry time (zza, -1
// when none is stored) and the step that drops an expired ID (zze). Its context is `a`.
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;

public final class zzl {
    private static final String PREFS = "app_set_id_storage";
    private static final String KEY_EXPIRY = "app_set_id_expiry";

    public final Context a;

    public zzl(Context context) {
        this.a = context;
    }

    public long zza() {
        return prefs(this.a).getLong(KEY_EXPIRY, -1L);
    }

    public static void zze(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

// Stand-in for the Facebook audience network's AdViewConstructorParams: what an ad view was built
// with.
package com.facebook.ads.internal.api;

import android.content.Context;

public final class AdViewConstructorParams {
    private final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}

// Stand-in for a Google Mobile Ads internal (zzbre): an ad-overlay opener, with its context (a).
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class zzbre {
    public Context a;
}

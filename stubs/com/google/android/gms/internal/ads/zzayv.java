// Stand-in for a Google Mobile Ads internal (zzayv): the content-fetch task, with the fields and
// the walk over a view (a) the app's copied SDK code uses.
package com.google.android.gms.internal.ads;

import android.view.View;

import tuples.IntPair;

public abstract class zzayv {
    public zzaym f;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public String o;
    public int q;

    public abstract IntPair a(View view, zzayl content);
}

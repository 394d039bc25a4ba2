// Stand-in for a Google Mobile Ads internal (zzayl): the page content that the SDK's content-fetch
// task collects from a view, with its size limits, its count (k) and its closing step (zzm).
package com.google.android.gms.internal.ads;

public final class zzayl {
    private final int[] limits;
    private boolean closed;
    public int k;

    public zzayl(int a, int b, int c, int d, int e, int f, int g, int h) {
        this.limits = new int[] {a, b, c, d, e, f, g, h};
    }

    public void zzm() {
        this.closed = true;
    }
}

// Stand-in for the pair of counts (first, second) that Google Mobile Ads' content-fetch task
// returns (see com.google.android.gms.internal.ads.zzayv).
package tuples;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}

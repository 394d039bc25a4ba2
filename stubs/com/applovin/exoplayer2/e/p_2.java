// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): FlacStreamMetadata, the sample
// number at a time (a).
package com.applovin.exoplayer2.e;

public abstract class p_2 {

    public abstract long a(long timeUs);
}

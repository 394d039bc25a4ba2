// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): BinarySearchSeeker's
// SeekTimestampConverter (a_2.d_2).
package com.applovin.exoplayer2.e;

public final class a_2 {

    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}

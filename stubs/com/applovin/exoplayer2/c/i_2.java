// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): the decoder OutputBuffer and its
// Owner (i_2.a). No player runs here.
package com.applovin.exoplayer2.c;

public abstract class i_2 {

    public interface a {
        void releaseOutputBuffer(i_2 outputBuffer);
    }
}

// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): CeaDecoder, taking back a
// subtitle buffer (a). No player runs here.
package com.applovin.exoplayer2.i;

public abstract class d_2 {

    public abstract void a(k_2 outputBuffer);
}

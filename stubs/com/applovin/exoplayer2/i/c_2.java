// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): SimpleSubtitleDecoder's buffer
// release (a). No decoder runs here.
package com.applovin.exoplayer2.i;

public abstract class c_2 {

    public static void a(c_2 decoder, k_2 outputBuffer) {
    }
}

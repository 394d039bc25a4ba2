// Stand-in for ExoPlayer's SubtitleOutputBuffer (k_2), as bundled (renamed) in the AppLovin SDK.
// The app's copied SDK code names it; no player runs here, so nothing makes one.
package com.applovin.exoplayer2.i;

public abstract class k_2 extends com.applovin.exoplayer2.c.i_2 {
}

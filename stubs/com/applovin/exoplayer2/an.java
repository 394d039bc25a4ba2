// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): player-event values an and an.a.
// No player runs here.
package com.applovin.exoplayer2;

public final class an {

    public static final class a {
    }
}

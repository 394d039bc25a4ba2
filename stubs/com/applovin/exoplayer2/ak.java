// Stand-in for ExoPlayer's player-event value (ak), as bundled (renamed) in the AppLovin SDK. The
// app's copied SDK code names it; no player runs here, so nothing makes one.
package com.applovin.exoplayer2;

public final class ak {
}

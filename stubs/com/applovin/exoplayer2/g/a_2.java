// Stand-in for ExoPlayer's Metadata (a_2), as bundled (renamed) in the AppLovin SDK. The app's
// copied SDK code names it; no player runs here, so nothing makes one.
package com.applovin.exoplayer2.g;

public final class a_2 {
}

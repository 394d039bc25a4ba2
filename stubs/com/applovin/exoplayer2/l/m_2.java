// Stand-in for ExoPlayer's FlagSet (m_2), as bundled (renamed) in the AppLovin SDK. The app's
// copied SDK code names it; no player runs here, so nothing makes one.
package com.applovin.exoplayer2.l;

public final class m_2 {
}

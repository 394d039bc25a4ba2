// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): AnalyticsListener and its
// EventTime (b_2.a).
package com.applovin.exoplayer2.a;

public interface b_2 {

    final class a {
    }
}

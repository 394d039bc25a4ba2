// Stand-in for an ExoPlayer UI view (d_2), as bundled (renamed) in the AppLovin SDK: its update
// step (b), which the app's copied SDK code calls. No player view runs here.
package com.applovin.exoplayer2.ui;

public abstract class d_2 {

    public static void b(d_2 view) {
    }
}

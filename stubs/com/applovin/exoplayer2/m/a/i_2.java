// Stand-in for ExoPlayer's SphericalGLSurfaceView (i_2), as bundled (renamed) in the AppLovin SDK:
// its release step (a), which the app's copied SDK code calls. No player view runs here.
package com.applovin.exoplayer2.m.a;

public abstract class i_2 {

    public static void a(i_2 view) {
    }
}

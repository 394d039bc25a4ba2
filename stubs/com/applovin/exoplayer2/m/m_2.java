// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): VideoFrameReleaseHelper's display
// change (a) and its display listener. No video plays here.
package com.applovin.exoplayer2.m;

import android.view.Display;

public abstract class m_2 {

    public static void a(m_2 helper, Display display) {
    }

    public abstract static class b_2 {

        public interface a {
            void onDefaultDisplayChanged(Display display);
        }
    }
}

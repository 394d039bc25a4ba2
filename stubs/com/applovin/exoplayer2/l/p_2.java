// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): ListenerSet's event (a) and
// iteration-finished event (b_2).
package com.applovin.exoplayer2.l;

public final class p_2 {

    public interface a {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}

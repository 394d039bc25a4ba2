// Stand-in for ExoPlayer (bundled, renamed, in the AppLovin SDK): AnalyticsCollector's steps that
// hand a player event to a listener. No player runs here, so they have nothing to hand on.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.m.o;

public final class a {

    private a() {
    }

    public static void g(b_2.a eventTime, ak value, b_2 listener) {
    }

    public static void L(b_2.a eventTime, o videoSize, b_2 listener) {
    }

    public static void W(b_2.a eventTime, am value, b_2 listener) {
    }

    public static void V(b_2.a eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {
    }

    public static void S(b_2.a eventTime, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {
    }

    public static void B(b_2.a eventTime, ac value, b_2 listener) {
    }

    public static void u(b_2.a eventTime, an.a value, b_2 listener) {
    }

    public static void q(a collector, an player, b_2 listener, m_2 flags) {
    }

    public static void h0(b_2.a eventTime, ad trackGroups, h_2 trackSelections, b_2 listener) {
    }

    public static void x(a collector) {
    }
}

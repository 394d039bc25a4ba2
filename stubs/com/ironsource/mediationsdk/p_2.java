// Stand-in for IronSource's internal SDK object (p, shown as p_2): the native-ad controller (i) and
// the native-ad placements (q). Native ads were never initialised, so there is no controller.
package com.ironsource.mediationsdk;

import com.ironsource.ja;
import com.ironsource.la;

public final class p_2 {
    private static final p_2 instance = new p_2();

    private p_2() {
    }

    public static p_2 p() {
        return instance;
    }

    public ja i() {
        return null;
    }

    public la q(String placementName) {
        return new la(placementName);
    }
}

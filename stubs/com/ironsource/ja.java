// Stand-in for IronSource's internal native-ad controller (ja). The stand-in SDK has none.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

public interface ja {

    void a(LevelPlayNativeAd nativeAd);

    void a(Placement placement);
}

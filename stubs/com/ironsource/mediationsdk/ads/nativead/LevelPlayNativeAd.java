// Stand-in for IronSource LevelPlay's LevelPlayNativeAd, with the internal fields (a to g) that the
// app's copied SDK code reads.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.ja;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.model.Placement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LevelPlayNativeAd {
    public String a;
    public Placement b;
    public NativeAdLoadListener c;
    public ja d;
    public AdapterNativeAdData e;
    public AdapterNativeAdViewBinder f;
    public final AtomicBoolean g = new AtomicBoolean(false);
}

// Stand-in for IronSource's AdapterNativeAdData: the content of a loaded native ad.
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}

// Stand-in for IronSource's AdapterNativeAdViewBinder: binds a loaded native ad to its views.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}

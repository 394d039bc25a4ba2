// Stand-in for IronSource's NativeAdSmashListener: how a network adapter reports a native ad load.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface NativeAdSmashListener {

    void onNativeAdLoadFailed(IronSourceError error);
}

// Stand-in for IronSource's own-network native-ad adapter: its load step (a) reports that no ad is
// available.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

import org.json.JSONObject;

public final class IronSourceNativeAdAdapter {

    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener, String serverData) {
        listener.onNativeAdLoadFailed(ErrorBuilder.buildNoAdsToShowError("Native Ad"));
    }
}

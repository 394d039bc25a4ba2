/*
 * Google native-ad load listener that inflates one of two layouts, chosen by large, stores the
 * view on the holder, fills it, and makes it the container's only child.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdInflater implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final boolean large;
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdInflater(NativeAdHolder nativeAdHolder, boolean z, Activity activity, ViewGroup viewGroup) {
        this.holder = nativeAdHolder;
        this.large = z;
        this.activity = activity;
        this.container = viewGroup;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ViewGroup viewGroup = this.container;
        NativeAdHolder nativeAdHolder = this.holder;
        nativeAdHolder.getClass();
        // true picks the first layout resource and false the second.
        boolean z = this.large;
        Activity activity = this.activity;
        if (z) {
            nativeAdHolder.adView = (NativeAdView) activity.getLayoutInflater().inflate(2131558445, (ViewGroup) null);
        } else {
            nativeAdHolder.adView = (NativeAdView) activity.getLayoutInflater().inflate(2131558444, (ViewGroup) null);
        }
        // If populateAdView throws, the exception is logged, the holder still points at the new
        // view, and the container keeps its earlier children.
        try {
            NativeAdHolder.populateAdView(nativeAd, nativeAdHolder.adView);
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdHolder.adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * FrameLayout that, once given an Activity, requests a Google native ad into its child with id
 * container, and destroys the holder's ad view when a child is removed. setActivity checks consent
 * through MultiTypeWrapper first; without it, the SelectionCallback reports failure and no ad is
 * requested. Otherwise it builds an AdLoader with muted video, a NativeAdCallback of kind 1 for
 * rendering and a BannerAdListener for the load result. The ad field is filled from outside by the
 * default branch of MaxNativeAdHandler.
 */
package app.ads;

import callback.SelectionCallback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.dortanix.iphonelauncher.R;

import app.compat.MultiTypeWrapper;

public final class NativeAdContainer extends FrameLayout {
    public MaxNativeAdLoader loader;
    public NativeAdHolder holder;
    public MaxAd ad;

    @Override // android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override // android.view.ViewGroup
    public final void onViewRemoved(View view) {
        // Any direct child removal destroys the holder's current NativeAdView when one exists,
        // whichever child was removed.
        super.onViewRemoved(view);
        NativeAdHolder nativeAdHolder = this.holder;
        if (nativeAdHolder != null) {
            NativeAdView nativeAdView = nativeAdHolder.adView;
            if (nativeAdView != null) {
                nativeAdView.destroy();
            }
        }
    }

    public void setActivity(Activity activity) {
        NativeAdHolder nativeAdHolder = this.holder;
        // The child with id container is shared by the render callback and the result listener
        // below.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.container);
        SelectionCallback selectionCallback = new SelectionCallback(this, activity, 12, false);
        String string = activity.getString(2131886120);
        // holder must be set before this call; getClass() on a null holder throws before consent
        // is checked.
        nativeAdHolder.getClass();
        // Without consent to request ads, failure is reported and the method returns before any
        // AdLoader is built.
        if (!((zzj) MultiTypeWrapper.getInstance(activity).target).canRequestAds()) {
            selectionCallback.onFailure();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, string);
        // Kind 1 selects NativeAdCallback's second layout.
        builder.forNativeAd(new NativeAdCallback(nativeAdHolder, activity, viewGroup, 1));
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
        // BannerAdListener shows container's parent and grandparent on load, so container needs
        // two ancestors by then.
        builder.withAdListener(new BannerAdListener(selectionCallback, viewGroup, 1)).build().loadAd(new AdRequest.Builder().build());
    }

    public NativeAdContainer(Context context) {
        super(context);
    }
}

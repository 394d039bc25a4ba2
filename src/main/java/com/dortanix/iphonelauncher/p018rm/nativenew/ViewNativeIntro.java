/*
 * FrameLayout that hosts the native ad on the intro screen. Unlike the home and exit views,
 * setActivity builds the AdMob AdLoader directly instead of calling NativeAdHolder.loadAd. It
 * first checks consent: without it, the SelectionCallback gets onFailure at once and no request is
 * sent. With consent, a loaded ad goes to a NativeAdCallback that shares this view's holder and
 * container, and load events go to a BannerAdListener wrapping the same callback. onViewRemoved
 * releases the holder's AdMob view and, when both are set, the MAX ad.
 */
package com.dortanix.iphonelauncher.p018rm.nativenew;

import app.ads.BannerAdListener;
import app.ads.NativeAdCallback;
import app.ads.NativeAdHolder;
import app.compat.MultiTypeWrapper;

import callback.SelectionCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

import io.supercharge.shimmerlayout.ShimmerLayout;

@SuppressLint("WrongConstant")
public class ViewNativeIntro extends FrameLayout {

    public final NativeAdHolder nativeAdHelper = new NativeAdHolder();
    public final ShimmerLayout shimmerLayout;
    public static final int DEFAULT_FLAGS = 0;


    public MaxNativeAdLoader adLoader;
    public MaxAd maxAd;

    public ViewNativeIntro(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_intro, null);
        // The shimmer placeholder is kept for code outside this class; this class never reads it.
        shimmerLayout = inflate.findViewById(R.id.shimmer_layout);
        addView(inflate, -1, -2);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onViewRemoved(View view) {
        // Runs on the removal of any child, so cleanup also happens if the inflated layout is
        // detached from this frame.
        super.onViewRemoved(view);
        NativeAdHolder nativeAdHolder = this.nativeAdHelper;
        if (nativeAdHolder != null) {
            NativeAdView nativeAdView = nativeAdHolder.adView;
            if (nativeAdView != null) {
                nativeAdView.destroy();
            }
        }
        MaxAd maxAd = this.maxAd;
        if (maxAd != null) {
            MaxNativeAdLoader maxNativeAdLoader = this.adLoader;
            if (maxNativeAdLoader != null) {
                maxNativeAdLoader.destroy(maxAd);
            }
        }
    }

    public void setActivity(Activity activity) {
        NativeAdHolder nativeAdHolder = this.nativeAdHelper;
        ViewGroup adContainer = (ViewGroup) findViewById(R.id.adContainer);
        SelectionCallback callback = new SelectionCallback(this, activity, 11, false);
        String adUnitId = activity.getString(R.string.nativeIntro);
        // Consent is checked on every call, so a later call can succeed after consent changes.
        if (!((zzj) MultiTypeWrapper.getInstance(activity).target).canRequestAds()) {
            // Reports failure synchronously, so the callback can run before setActivity returns.
            callback.onFailure();
        } else {
            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
            // The loaded ad is handed to a callback that shares nativeAdHolder, so the destroy in
            // onViewRemoved can reach the view it creates.
            builder.forNativeAd(new NativeAdCallback(nativeAdHolder, activity, adContainer, 0));
            // Video ads start muted
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
            // The listener is attached, the loader is built, and the request is sent in one chain,
            // so the listener is already in place when loading starts.
            builder.withAdListener(new BannerAdListener(callback, adContainer, 2)).build().loadAd(new AdRequest.Builder().build());
        }
    }




}

/*
 * FrameLayout that hosts the native ad on the exit screen, built the same way as the home native
 * view but from its own layout. setActivity loads through the NativeAdHolder into adContainer with
 * the flag set to true, callback code 10 and the nativeExit ad unit. onViewRemoved releases the
 * AdMob view held by the holder and, when both adLoader and maxAd are set, the MAX ad. Nothing in
 * this class assigns those two fields.
 */
package com.dortanix.iphonelauncher.p018rm.nativenew;

import callback.SelectionCallback;

import app.ads.NativeAdHolder;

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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dortanix.iphonelauncher.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

@SuppressLint("WrongConstant")
public class ViewNativeExit extends FrameLayout {

    public final NativeAdHolder nativeAdHelper = new NativeAdHolder();
    public final ShimmerLayout shimmerLayout;
    public static final int DEFAULT_FLAGS = 0;


    public MaxNativeAdLoader adLoader;
    public MaxAd maxAd;
    public ViewNativeExit(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_exit, null);
        // The shimmer placeholder is looked up in the inflated layout and kept as a final field.
        shimmerLayout = inflate.findViewById(R.id.shimmer_layout);
        addView(inflate, -1, -2);

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onViewRemoved(View view) {
        // Cleanup runs on the removal of any child view.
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
        // The third argument is true here and false in the home view; callback code 10 separates
        // this view from the home (9) and intro (11) views.
        this.nativeAdHelper.loadAd(activity, (ViewGroup) findViewById(R.id.adContainer), true, new SelectionCallback(this, activity, 10, false),activity.getString(R.string.nativeExit));
    }


}

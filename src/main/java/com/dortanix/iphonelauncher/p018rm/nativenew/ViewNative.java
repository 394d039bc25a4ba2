/*
 * FrameLayout that hosts the home-screen native ad. The constructor inflates the native layout.
 * setActivity asks the shared NativeAdHolder to load an ad into the adContainer, with a
 * SelectionCallback that refers back to this view. onViewRemoved destroys the AdMob view held by
 * the holder and, when both are set, the MAX ad through its loader. Nothing in this class assigns
 * adLoader or maxAd.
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

@SuppressLint("WrongConstant")
public class ViewNative extends FrameLayout {

    public final NativeAdHolder nativeAdHelper = new NativeAdHolder();
    public static final int DEFAULT_FLAGS = 0;

    public final View adRoot;


    public MaxNativeAdLoader adLoader;
    public MaxAd maxAd;

    public ViewNative(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_native_home, null);
        // Looked up inside the inflated layout before that layout is attached to this view.
        adRoot = inflate.findViewById(R.id.adParent);
        addView(inflate, -1, -2);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onViewRemoved(View view) {
        // Runs whenever any child is removed, including the inflated layout, rather than on
        // detach.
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
        // The third argument is false here, unlike the exit view. The ad unit string is read
        // through a numeric resource id instead of an R constant. The call needs the adContainer
        // that the constructor inflated.
        this.nativeAdHelper.loadAd(activity, (ViewGroup) findViewById(R.id.adContainer), false, new SelectionCallback(this, activity, 9, false),activity.getString(2131886117));
    }


}

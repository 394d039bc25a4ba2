/*
 * FrameLayout that shows a banner ad with a shimmer placeholder. Both constructors call
 * loadBanner, which inflates the banner layout and then takes one of two paths. If consent forbids
 * ad requests, it stops and hides the shimmer. Otherwise it puts a new AdMob banner into the
 * container and starts loading it, with a ShimmerAdListener that receives this view.
 */
package com.dortanix.iphonelauncher.p018rm.nativenew;

import app.ads.ShimmerAdListener;
import app.compat.MultiTypeWrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.dortanix.iphonelauncher.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ViewBanner extends FrameLayout {

    public AdView adView;
    public FrameLayout adContainer;
    public ShimmerLayout shimmerLayout;

    public ViewBanner(Context context) {
        super(context);
        loadBanner();
    }

    public final void loadBanner() {
        // Inflated without a parent, then added with width -1 (MATCH_PARENT) and height -2
        // (WRAP_CONTENT).
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.banner_layout_main, null);
        this.adContainer =  inflate.findViewById(R.id.adContainer);
        this.shimmerLayout =  inflate.findViewById(R.id.shimmer_layout);
        addView(inflate, -1, -2);
        // No ad request is made without consent; the container stays empty and only the shimmer is
        // removed.
        if (!((zzj) MultiTypeWrapper.getInstance(getContext()).target).canRequestAds()) {
            ShimmerLayout shimmerLayout2 = this.shimmerLayout;
            if (shimmerLayout2 != null) {
                shimmerLayout2.stopShimmerAnimation();
                this.shimmerLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView = new AdView(getContext());
        this.adView.setAdSize(AdSize.BANNER);
        // Clearing the container first ensures it holds just this single AdView.
        adContainer.removeAllViews();
        adContainer.addView(this.adView);
        this.adView.setAdUnitId(getContext().getString(R.string.admob_banner));
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new ShimmerAdListener(this));
    }

    public ViewBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadBanner();
    }

}

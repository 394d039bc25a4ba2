/*
 * Handles AppLovin MAX native ad events for one of three host frames, chosen by mode, and swaps in
 * an IronSource banner when the MAX ad fails. On load it hides the host's loading views, stores
 * the MaxAd on the host and replaces the container's children with the rendered ad view. On
 * failure it empties the host frame itself, not the container, and fills it with a rectangle
 * IronSource banner whose listener is a MultiTypeWrapper built for that host. Mode decides both
 * the cast of layout and the banner listener, so it must match the layout's concrete class.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNative;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNativeExit;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNativeIntro;

import app.compat.MultiTypeWrapper;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

public final class MaxNativeAdHandler extends MaxNativeAdListener {
    /**
     * 0 means ViewNative, 1 ViewNativeExit and 2 ViewNativeIntro; any other value treats layout as
     * a NativeAdContainer on load and does nothing on failure.
     */
    public final int mode;
    public final FrameLayout layout;
    /**
     * Extra views to hide on load; a null list skips the hiding loops and null entries are passed
     * over.
     */
    public final List views;
    /**
     * Receives the MAX ad view; layout only gets the MaxAd reference, or the fallback banner on
     * failure.
     */
    public final ViewGroup container;

    public MaxNativeAdHandler(FrameLayout frameLayout, ViewGroup viewGroup, int i) {
        this.mode = i;
        this.layout = frameLayout;
        this.views = null;
        this.container = viewGroup;
    }

    private final void onAdDisplayed(MaxAd maxAd) {
    }

    private final void onAdHidden(MaxAd maxAd) {
    }

    private final void onAdExpanded(MaxAd maxAd) {
    }

    private final void onAdCollapsed(MaxAd maxAd) {
    }

    private final void onAdError(String str, MaxError maxError) {
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxAd) {
        int i = this.mode;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        FrameLayout frameLayout = this.layout;
        switch (this.mode) {
            case 0:
                int i = ViewNative.DEFAULT_FLAGS;
                ViewNative viewNative = (ViewNative) frameLayout;
                viewNative.getClass();
                ISBannerSize iSBannerSize = ISBannerSize.RECTANGLE;
                // The host's context is cast to Activity, so a host inflated with any other
                // Context throws ClassCastException here.
                IronSourceBannerLayout createBanner = IronSource.createBanner((Activity) viewNative.getContext(), iSBannerSize);
                // -1 by -1 is MATCH_PARENT in both directions, so the banner fills the host.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                // Clearing first leaves the new banner as the host's only child at index 0.
                viewNative.removeAllViews();
                viewNative.addView(createBanner, 0, layoutParams);
                // Each host passes itself and its own constant to MultiTypeWrapper: 16 here, 17
                // for ViewNativeExit and 18 for ViewNativeIntro.
                createBanner.setBannerListener(new MultiTypeWrapper(viewNative, 16));
                // The listener is attached before the load starts.
                IronSource.loadBanner(createBanner);
                return;
            case 1:
                int i2 = ViewNativeExit.DEFAULT_FLAGS;
                ViewNativeExit viewNativeExit = (ViewNativeExit) frameLayout;
                viewNativeExit.getClass();
                ISBannerSize iSBannerSize2 = ISBannerSize.RECTANGLE;
                IronSourceBannerLayout createBanner2 = IronSource.createBanner((Activity) viewNativeExit.getContext(), iSBannerSize2);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
                viewNativeExit.removeAllViews();
                viewNativeExit.addView(createBanner2, 0, layoutParams2);
                createBanner2.setBannerListener(new MultiTypeWrapper(viewNativeExit, 17));
                IronSource.loadBanner(createBanner2);
                return;
            case 2:
                int i3 = ViewNativeIntro.DEFAULT_FLAGS;
                ViewNativeIntro viewNativeIntro = (ViewNativeIntro) frameLayout;
                viewNativeIntro.getClass();
                ISBannerSize iSBannerSize3 = ISBannerSize.RECTANGLE;
                IronSourceBannerLayout createBanner3 = IronSource.createBanner((Activity) viewNativeIntro.getContext(), iSBannerSize3);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
                viewNativeIntro.removeAllViews();
                viewNativeIntro.addView(createBanner3, 0, layoutParams3);
                createBanner3.setBannerListener(new MultiTypeWrapper(viewNativeIntro, 18));
                IronSource.loadBanner(createBanner3);
                return;
            // Other modes have no fallback, so the host keeps whatever it showed.
            default:
                return;
        }
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        switch (this.mode) {
            case 0:
                ViewNative viewNative = (ViewNative) this.layout;
                // setVisibility(8) is View.GONE; adRoot is hidden before the MAX view is added to
                // the container.
                viewNative.adRoot.setVisibility(8);
                List list = this.views;
                if (list != null) {
                    for (View view : (List<View>) list) {
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                }
                // Storing the MaxAd on the host keeps the loaded ad reachable from it after this
                // callback returns.
                viewNative.maxAd = maxAd;
                ViewGroup viewGroup = this.container;
                // Removing all children before adding keeps at most one MAX view in the container
                // across repeated loads.
                viewGroup.removeAllViews();
                viewGroup.addView(maxNativeAdView);
                return;
            case 1:
                ViewNativeExit viewNativeExit = (ViewNativeExit) this.layout;
                ShimmerLayout shimmerLayout = viewNativeExit.shimmerLayout;
                // A null shimmer is skipped. stopShimmerAnimation() runs before the shimmer is hidden.
                if (shimmerLayout != null) {
                    shimmerLayout.stopShimmerAnimation();
                    viewNativeExit.shimmerLayout.setVisibility(8);
                }
                List list2 = this.views;
                if (list2 != null) {
                    for (View view2 : (List<View>) list2) {
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                    }
                }
                viewNativeExit.maxAd = maxAd;
                ViewGroup viewGroup2 = this.container;
                viewGroup2.removeAllViews();
                viewGroup2.addView(maxNativeAdView);
                return;
            case 2:
                ViewNativeIntro viewNativeIntro = (ViewNativeIntro) this.layout;
                ShimmerLayout shimmerLayout2 = viewNativeIntro.shimmerLayout;
                if (shimmerLayout2 != null) {
                    shimmerLayout2.stopShimmerAnimation();
                    viewNativeIntro.shimmerLayout.setVisibility(8);
                }
                List list3 = this.views;
                if (list3 != null) {
                    for (View view3 : (List<View>) list3) {
                        if (view3 != null) {
                            view3.setVisibility(8);
                        }
                    }
                }
                viewNativeIntro.maxAd = maxAd;
                ViewGroup viewGroup3 = this.container;
                viewGroup3.removeAllViews();
                viewGroup3.addView(maxNativeAdView);
                return;
            // The default mode has no shimmer or adRoot to hide, and casting layout to
            // NativeAdContainer throws if it is any other type.
            default:
                List list4 = this.views;
                if (list4 != null) {
                    for (View view4 : (List<View>) list4) {
                        if (view4 != null) {
                            view4.setVisibility(8);
                        }
                    }
                }
                ((NativeAdContainer) this.layout).ad = maxAd;
                ViewGroup viewGroup4 = this.container;
                viewGroup4.removeAllViews();
                viewGroup4.addView(maxNativeAdView);
                return;
        }
    }
}

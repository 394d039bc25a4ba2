/*
 * Stops and hides a ViewBanner's shimmer when its banner ad request ends, whether it loaded or
 * failed; the ad view itself is not touched.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewBanner;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerAdListener extends AdListener {
    public final ViewBanner banner;

    public ShimmerAdListener(ViewBanner viewBanner) {
        this.banner = viewBanner;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Failure ends the shimmer just like success, so the loading effect does not stay on
        // screen after an error.
        super.onAdFailedToLoad(loadAdError);
        ViewBanner viewBanner = this.banner;
        ShimmerLayout shimmerLayout = viewBanner.shimmerLayout;
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmerAnimation();
            viewBanner.shimmerLayout.setVisibility(8);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // As on failure, the superclass runs before the shimmer is stopped and hidden.
        super.onAdLoaded();
        ViewBanner viewBanner = this.banner;
        ShimmerLayout shimmerLayout = viewBanner.shimmerLayout;
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmerAnimation();
            viewBanner.shimmerLayout.setVisibility(8);
        }
    }
}

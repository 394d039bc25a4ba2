/*
 * Plays two roles. As a Google native-ad load listener it inflates an ad layout, fills it and
 * swaps it into a container. As a p_2.a listener it forwards its three stored objects and the
 * argument to a.h0. The three Object fields change type between the roles, so each construction
 * must match the role it is used for. For native ads, kind 0 inflates one layout resource and
 * every other value inflates another.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener, p_2.a {
    public final int kind;
    public final Object holder;
    public final Object activity;
    public final Object container;

    /**
     * The arguments are stored as holder, activity and container, with kind passed last.
     */
    public NativeAdCallback(Object holder, Object activity, Object container, int i) {
        this.kind = i;
        this.holder = holder;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void invoke(Object obj) {
        // In this role container must be an h_2 and activity an ad, not the view and Activity used
        // for native ads.
        com.applovin.exoplayer2.j.h_2 extra = (com.applovin.exoplayer2.j.h_2) this.container;
        com.applovin.exoplayer2.a.b_2 listener = (com.applovin.exoplayer2.a.b_2) obj;
        com.applovin.exoplayer2.a.a.h0((com.applovin.exoplayer2.a.b_2.a) this.holder, (ad) this.activity, extra, listener);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) this.container;
                NativeAdHolder nativeAdHolder = (NativeAdHolder) this.holder;
                nativeAdHolder.getClass();
                // The new view is stored on the holder before it is filled, so the holder points
                // at it even if populateAdView throws.
                NativeAdView view = nativeAdHolder.adView = (NativeAdView) ((Activity) this.activity).getLayoutInflater().inflate(2131558441, (ViewGroup) null);
                try {
                    NativeAdHolder.populateAdView(nativeAd, view);
                    // Children are replaced only after populateAdView succeeds; on an exception
                    // the container keeps its old content and the error is only logged.
                    viewGroup.removeAllViews();
                    viewGroup.addView(nativeAdHolder.adView);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Every kind other than 0 uses the second layout and otherwise takes the same steps.
            default:
                ViewGroup viewGroup2 = (ViewGroup) this.container;
                NativeAdHolder nativeAdHolder2 = (NativeAdHolder) this.holder;
                nativeAdHolder2.getClass();
                NativeAdView view2 = nativeAdHolder2.adView = (NativeAdView) ((Activity) this.activity).getLayoutInflater().inflate(2131558443, (ViewGroup) null);
                try {
                    NativeAdHolder.populateAdView(nativeAd, view2);
                    viewGroup2.removeAllViews();
                    viewGroup2.addView(nativeAdHolder2.adView);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}

package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortanix.iphonelauncher.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;

import app.compat.MultiTypeWrapper;
import callback.SelectionCallback;

/**
 * Loads one AdMob native ad into a slot and keeps the view it was shown in, so the host can destroy
 * it when the slot's children are removed.
 */
public final class NativeAdHolder {
    public NativeAdView adView;

    /**
     * large picks the tall layout. Without consent to request ads, the callback's failure path
     * runs at once and no request is made.
     */
    public void loadAd(Activity activity, ViewGroup container, boolean large, SelectionCallback callback, String adUnitId) {
        if (!((ConsentInformation) MultiTypeWrapper.getInstance(activity).target).canRequestAds()) {
            callback.onFailure();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        builder.forNativeAd(new NativeAdInflater(this, large, activity, container));
        // Video in the native ad starts muted.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
        builder.withAdListener(new BannerAdListener(callback, container, 0)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the inflated layout's views from the ad and registers them with the ad view. Parts the
     * ad does not have are hidden.
     */
    public static void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        adView.setNativeAd(nativeAd);
    }
}

// Stand-in for Google Mobile Ads' AdOverlayInfoParcel: what a full-screen ad overlay shows. The
// stand-in SDK never has one.
package com.google.android.gms.ads.internal.overlay;

public abstract class AdOverlayInfoParcel {
}

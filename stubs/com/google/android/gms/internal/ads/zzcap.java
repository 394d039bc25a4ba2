// Stand-in for a Google Mobile Ads internal (zzcap): the listener of the SDK's media player view,
// told (zzf) when the player's metadata has been read.
package com.google.android.gms.internal.ads;

public interface zzcap {

    void zzf();
}

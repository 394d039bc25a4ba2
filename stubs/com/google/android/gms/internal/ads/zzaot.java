// Stand-in for a Google Mobile Ads internal (zzaot): the SDK's request queue (d), which the app's
// copied SDK code feeds. The stand-in SDK makes no requests, so nothing creates one.
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;

public abstract class zzaot {
    public BlockingQueue<zzaph> d;
}

// Stand-in for a Google Mobile Ads internal (zzaph): a request waiting in the SDK's request queue.
package com.google.android.gms.internal.ads;

public abstract class zzaph {
}

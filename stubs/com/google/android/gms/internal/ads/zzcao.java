// Stand-in for a Google Mobile Ads internal (zzcao): the SDK's media player view, with the fields
// the app's copied SDK code reads.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class zzcao {
    public static final HashMap<String, String> s = new HashMap<>();

    public EventSink c;
    public zzcap p;
    public Integer r;

    public interface EventSink {
        void zzd(String event, Map<String, String> data);
    }
}

// Stand-in for a Google Mobile Ads internal (zzfms): runs a script in an ad web view (zzj).
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class zzfms {

    private zzfms() {
    }

    public static void zzj(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}

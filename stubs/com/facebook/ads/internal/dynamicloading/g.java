// Stand-in for the Facebook audience network's dynamic-loading recorder (g): the last method called
// on its proxy (a).
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;

public final class g {
    public Method a;
}

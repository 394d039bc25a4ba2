// Stand-in for the Facebook audience network's view implementation behind an ad view.
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}

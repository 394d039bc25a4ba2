// Stand-in for the Facebook audience network's AdComponentViewApiProvider.
package com.facebook.ads.internal.api;

public interface AdComponentViewApiProvider {

    AdComponentViewApi getAdComponentViewApi();
}

// Stand-in for the Facebook audience network's MediaViewApi: the implementation of a MediaView.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApiProvider {

    void initialize(AdViewConstructorParams params, MediaView mediaView);
}

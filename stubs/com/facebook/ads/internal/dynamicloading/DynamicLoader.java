// Stand-in for the Facebook audience network's DynamicLoader: makes the SDK's view implementations.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {

    MediaViewApi createMediaViewApi();
}

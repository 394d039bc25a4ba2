// Stand-in for the Facebook audience network's DynamicLoaderFactory. No SDK code is loaded: its
// media views show no ad.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.AdComponentViewApi;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {

    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader() {
            @Override
            public MediaViewApi createMediaViewApi() {
                return new EmptyMediaViewApi();
            }
        };
    }

    private static final class EmptyMediaViewApi implements MediaViewApi, AdComponentViewApi {

        @Override
        public AdComponentViewApi getAdComponentViewApi() {
            return this;
        }

        @Override
        public void initialize(AdViewConstructorParams params, MediaView mediaView) {
            // No ad media: the view stays empty.
            mediaView.removeAllViews();
        }
    }
}

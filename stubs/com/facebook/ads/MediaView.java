// Stand-in for the Facebook audience network's MediaView (the image or video of a native ad), with
// the fields and step the app's copied SDK code reaches. Its implementation shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.AdComponentViewApi;
import com.facebook.ads.internal.api.AdComponentViewApiProvider;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public class MediaView extends FrameLayout {
    public AdComponentViewApi mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public AdViewConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        this.mConstructorParams = new AdViewConstructorParams(context);
        this.mMediaViewApi = DynamicLoaderFactory.makeLoader(context).createMediaViewApi();
        attachAdComponentViewApi(this.mMediaViewApi);
        this.mMediaViewApi.initialize(this.mConstructorParams, this);
    }

    public void attachAdComponentViewApi(AdComponentViewApiProvider provider) {
        this.mAdComponentViewApi = provider.getAdComponentViewApi();
    }
}

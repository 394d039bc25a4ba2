/*
 * Glide model loader that turns a GlideUrl into an HTTP fetch with a per-request timeout. When a
 * ModelCache is given, it first swaps each URL for the equal instance already cached.
 */
package loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public final class StreamGlideUrlLoader implements ModelLoader {
    /**
     * The timeout defaults to 2500 milliseconds for HttpUrlFetcher. As a memory option it is not
     * written into disk cache keys.
     */
    public static final Option
            TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache cache;

    public StreamGlideUrlLoader(ModelCache actionListener) {
        this.cache = actionListener;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i4, int i5, Options contractOptions) {
        GlideUrl url = (GlideUrl) obj;
        ModelCache actionListener = this.cache;
        GlideUrl resolvedUrl = url;
        if (actionListener != null) {
            // Width and height are fixed at 0, so every request size shares one cache entry per
            // URL.
            resolvedUrl = (GlideUrl) actionListener.get(url, 0, 0);
            // On a miss, the url is stored so that later equal urls resolve to this same
            // instance.
            if (resolvedUrl == null) {
                resolvedUrl = url;
                actionListener.put(url, 0, 0, url);
            }
        }
        // Options.get falls back to the 2500 default when no timeout was set.
        int intValue = ((Integer) contractOptions.get(TIMEOUT)).intValue();
        return new LoadData(resolvedUrl, new HttpUrlFetcher(resolvedUrl, intValue));
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrl url = (GlideUrl) obj;
        // Every GlideUrl is accepted.
        return true;
    }
}

package loader;

import action.ActionListener;

import model.CacheKey;
import model.ImageUrl;
import model.LoadRequest;
import model.ModelLruCache;
import model.SourceLoader;

import options.ContractOptions;
import options.LoadOption;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.google.android.gms.internal.ads.U0_2;

import java.util.ArrayDeque;

public final class StreamGlideUrlLoader implements SourceLoader {
    /**
     * Fetch timeout read from the options, in milliseconds. It is 2500 when the options set none.
     */
    public static final LoadOption
            TIMEOUT = LoadOption.withDefault(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ActionListener cache;

    public StreamGlideUrlLoader(ActionListener actionListener) {
        this.cache = actionListener;
    }

    @Override
    public final LoadRequest buildLoadRequest(Object obj, int i4, int i5, ContractOptions contractOptions) {
        ImageUrl url = (ImageUrl) obj;
        ActionListener actionListener = this.cache;
        ImageUrl resolvedUrl = url;
        // With no cache, the given url is fetched as it is.
        if (actionListener != null) {
            CacheKey key = CacheKey.obtain(url);
            U0_2 lruCache = (ModelLruCache) actionListener.value;
            Object cached = lruCache.b(key);
            // The lookup key goes back to the shared CacheKey queue. The queue is shared, so the
            // offer is done under its lock.
            ArrayDeque arrayDeque = CacheKey.queue;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            resolvedUrl = (ImageUrl) cached;
            // On a miss, the url is stored under a fresh key so that later equal urls resolve to
            // this same instance.
            if (resolvedUrl == null) {
                resolvedUrl = url;
                lruCache.e(CacheKey.obtain(url), url);
            }
        }
        int intValue = ((Integer) contractOptions.get(TIMEOUT)).intValue();
        return new LoadRequest(resolvedUrl, new HttpUrlFetcher(resolvedUrl, intValue));
    }

    @Override
    public final boolean canHandle(Object obj) {
        ImageUrl url = (ImageUrl) obj;
        // Every ImageUrl is accepted.
        return true;
    }
}

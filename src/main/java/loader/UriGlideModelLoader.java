package loader;

import options.ContractOptions;

import model.LoadRequest;
import model.SourceLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.watchface2.WidgetRenderer;

import signature.SignatureKey;

public final class UriGlideModelLoader implements SourceLoader {
    public final Context context;
    public final SourceLoader fileLoader;
    public final SourceLoader uriLoader;
    public final Class dataClass;

    public UriGlideModelLoader(Context context, SourceLoader fileLoader, SourceLoader uriLoader, Class cls) {
        // The application context is kept so that the loader holds no Activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = cls;
    }

    @Override
    public final LoadRequest buildLoadRequest(Object obj, int i4, int i5, ContractOptions options) {
        Uri uri = (Uri) obj;
        // The Uri itself is the cache signature. Width, height and options go to the fetcher.
        return new LoadRequest(
                new SignatureKey(uri),
                new MediaUriFetcher(
                        this.context,
                        this.fileLoader,
                        this.uriLoader,
                        uri,
                        i4,
                        i5,
                        options,
                        this.dataClass));
    }

    @Override
    public final boolean canHandle(Object obj) {
        Uri uri = (Uri) obj;
        // Only media URIs are handled, and only on API 29 (Android 10) and later.
        return Build.VERSION.SDK_INT >= 29
                && WidgetRenderer.isMediaUri(uri);
    }
}

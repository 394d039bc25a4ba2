/*
 * Glide model loader for content Uris, built by ReceiverMenuBase.build from a File loader and a
 * Uri loader for the same data class. Each load is keyed on the Uri alone and hands both loaders,
 * the requested size and the options to a MediaUriFetcher.
 */
package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.watchface2.WidgetRenderer;

import com.bumptech.glide.signature.ObjectKey;

public final class UriGlideModelLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Class dataClass;

    public UriGlideModelLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class cls) {
        // Keeping the application context avoids holding on to whatever shorter-lived Context was
        // passed in.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = cls;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i4, int i5, Options options) {
        Uri uri = (Uri) obj;
        return new LoadData(
                new ObjectKey(uri),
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
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // A Uri is accepted only on API 29 and above, and only when WidgetRenderer.isMediaUri
        // returns true.
        return Build.VERSION.SDK_INT >= 29
                && WidgetRenderer.isMediaUri(uri);
    }
}

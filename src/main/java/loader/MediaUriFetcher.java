/*
 * Wraps two Glide model loaders behind one DataFetcher. loadData picks a loader, builds its
 * LoadData, stores the inner fetcher in delegate and starts it, while cleanup and cancel forward
 * to whichever delegate is set at that moment. The volatile cancelled flag lets a cancel that
 * arrives before delegate exists still take effect, because loadData checks it right after setting
 * delegate. A missing media-store row or file path reaches the caller through onLoadFailed, not as
 * a thrown exception.
 */
package loader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetches a media-store Uri for UriGlideModelLoader. With legacy external storage the file path is
 * looked up and loaded through the file loader; otherwise the Uri is loaded through the Uri
 * loader, asking for the original (with its location data) when ACCESS_MEDIA_LOCATION is granted.
 */
public final class MediaUriFetcher implements DataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    /**
     * Volatile because cancel can run on another thread while loadData is still building the
     * delegate.
     */
    public volatile boolean cancelled;
    public volatile DataFetcher delegate;

    public MediaUriFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            ModelLoader.LoadData loadData;
            if (Environment.isExternalStorageLegacy()) {
                loadData = this.fileLoader.buildLoadData(queryForFilePath(), this.width, this.height, this.options);
            } else {
                // Asking for the original Uri is only done with ACCESS_MEDIA_LOCATION granted,
                // since the original cannot be opened without it; otherwise the plain Uri is
                // loaded.
                boolean original = this.context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
                loadData = this.uriLoader.buildLoadData(original ? MediaStore.setRequireOriginal(this.uri) : this.uri, this.width, this.height, this.options);
            }
            // buildLoadData can return null when the loader cannot handle the model; this is
            // reported as a failed load instead of failing on loadData.fetcher below.
            if (loadData == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                return;
            }
            // delegate is written before cancelled is read. A cancel that ran first has set the
            // flag, so the inner fetcher is cancelled here instead of started; a later cancel
            // finds delegate and cancels it directly.
            this.delegate = loadData.fetcher;
            if (this.cancelled) {
                cancel();
            } else {
                this.delegate.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    /**
     * Reads the DATA column of the first row. A null cursor, an empty result or a null or empty
     * path all become FileNotFoundException, and the cursor is closed in finally on every path.
     */
    private File queryForFilePath() throws FileNotFoundException {
        Cursor cursor = this.context.getContentResolver().query(this.uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + this.uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + this.uri);
            }
            return new File(path);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void cleanup() {
        // Read once into a local so the null check and the call use the same fetcher even if
        // another thread sets delegate in between.
        DataFetcher local = this.delegate;
        if (local != null) {
            local.cleanup();
        }
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        DataFetcher local = this.delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return this.dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}

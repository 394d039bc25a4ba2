package transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Fits a picked picture to the screen as a wallpaper: it is scaled to cover the whole screen and
 * the overflow is cut off evenly on both sides.
 */
public final class ImageTransformation extends BitmapTransformation {
    private static final String ID = "transform.ImageTransformation";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return TransformationUtils.centerCrop(pool, toTransform, metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}

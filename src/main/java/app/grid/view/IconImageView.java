package app.grid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Background of the dock: a rounded panel inset like the dock icons, showing the blurred
 * wallpaper under a light veil, or only the veil while there is no wallpaper.
 */
public final class IconImageView extends ImageView {
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();

    public IconImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setWallpaper(Bitmap bitmap) {
        if (bitmap == null) {
            setImageDrawable(null);
        } else {
            setImageBitmap(bitmap);
        }
    }

    /**
     * Shows a bundled image instead of the wallpaper, as when the wallpaper may not be read.
     */
    public void setImageRes(int resId) {
        setImageResource(resId);
    }

    public void applyDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The panel keeps the dock's 2.7% side margins; its corners are 30% of its height.
        float inset = getResources().getDisplayMetrics().widthPixels * 0.027f;
        float radius = getHeight() * 0.3f;
        this.clipRect.set(inset, 0.0f, getWidth() - inset, getHeight());
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.clipRect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#40ffffff"));
        canvas.restore();
    }
}

/*
 * Drawable whose behaviour switches on mode. In mode 0 the target is a Bitmap drawn unscaled at
 * the canvas origin, and its width and height serve as both intrinsic and minimum size. Other
 * modes draw nothing and fall back to Drawable's default sizes and outline. Alpha and color filter
 * calls are accepted but change nothing.
 */
package com.dortanix.iphonelauncher.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

// Mode 0 draws a bitmap target; the ActionBarContainer mode is left out (see draw).
public final class ContainerDrawable extends Drawable {

    public final int mode;
    public final Object target;

    public ContainerDrawable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void setIndex(int i) {
    }

    private final void updateLevel(int i) {
    }

    private final void applyFilter(ColorFilter colorFilter) {
    }

    private final void clearFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (mode) {
            case 0:
                // Bounds are ignored, so the bitmap is not scaled to them, and the null Paint
                // means no alpha or filter is applied.
                canvas.drawBitmap((Bitmap) this.target, 0.0f, 0.0f, null);
                return;
            default:
                // Other modes drew appcompat's action-bar backgrounds from ActionBarContainer's
                // package-private fields; that kind is left out, as nothing in the app builds it.
                return;
        }
    }

    @Override
    public int getIntrinsicHeight() {
        switch (mode) {
            case 0:
                // A mode 0 target that is not a Bitmap throws ClassCastException here and in every
                // other mode 0 size getter.
                return ((Bitmap) this.target).getHeight();
            default:
                // Drawable's default intrinsic size is -1, meaning none.
                return super.getIntrinsicHeight();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        switch (mode) {
            case 0:
                return ((Bitmap) this.target).getWidth();
            default:
                return super.getIntrinsicWidth();
        }
    }

    @Override
    public int getMinimumHeight() {
        switch (mode) {
            case 0:
                return ((Bitmap) this.target).getHeight();
            default:
                return super.getMinimumHeight();
        }
    }

    @Override
    public int getMinimumWidth() {
        switch (mode) {
            case 0:
                return ((Bitmap) this.target).getWidth();
            default:
                return super.getMinimumWidth();
        }
    }

    @Override
    public final int getOpacity() {
        switch (mode) {
            case 0:
                // -3 is PixelFormat.TRANSLUCENT, as a bitmap may have transparent pixels; 0 is
                // PixelFormat.UNKNOWN.
                return -3;
            default:
                return 0;
        }
    }

    @Override
    public void getOutline(Outline outline) {
        switch (mode) {
            default:
                super.getOutline(outline);
                return;
        }
    }

    @Override
    public final void setAlpha(int i) {
        int mode = this.mode;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        int mode = this.mode;
    }
}

/*
 * Static helpers for a home-screen app: building app and folder icon bitmaps (rounded masks,
 * adaptive-style backgrounds, stack blur), fade layout transitions, storage paths under the app
 * data directory, month and weekday labels, and a location lookup with reverse geocoding to a city
 * name. createFolderIcon places up to four items through drawAppIcon, which uses
 * createRoundedBitmap or the item's own icon, while loadIconInto picks between a Glide load, a
 * generated bitmap and the item's icon under the shared lock. createAdaptiveIcon measures an
 * icon's transparent margin, picks a scale and background, and returns through drawableToBitmap.
 * State shared between calls lives in the static location fields, the lock, and
 * AdaptiveIconHelper's static instance, paints and canvas.
 */
package com.dortanix.iphonelauncher.utils;

import androidx.core.content.ContextCompat;

import adaptive.AdaptiveIconHelper;

import drawables.GeneratedIconDrawable;

import tasks.FolderLoader;

import android.Manifest;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.itemapp.AppItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and is never instantiated, so every caller shares the fields below.
 */
public abstract class LauncherUtils {

    static {
        new Canvas().setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Built on the first requestLocation call and reused afterwards; later calls only refresh its
     * expiration time.
     */
    public static LocationRequest locationRequest = null;

    /**
     * Cleared by requestLocation each time it starts a new update request.
     */
    public static boolean locationRequested = false;

    /**
     * Serialises loadIconInto; because Glide's into() finishes asynchronously, the lock covers
     * issuing the request, not the decode.
     */
    public static final Object lock = new Object();

    /**
     * Returns the "icon" folder under getAppDataPath, creating it and any parents if missing; the
     * result of mkdirs is not checked, so the path is returned even when creation fails.
     */
    public static String getIconDir(Context context) { String d = getAppDataPath(context) + "/icon"; File p = new File(d); if (!p.exists()) p.mkdirs(); return d; }
    /**
     * A value of -1 marks a missing colour, so opaque white (0xFFFFFFFF is -1) cannot be passed as
     * c2 or c3; with both missing the canvas is filled with c1, with only c2 missing a two-stop c1
     * to c3 gradient runs along the diagonal (0,0) to (w,h). The shader is removed afterwards so
     * the caller's paint goes back to plain colour drawing.
     */
    public static void drawGradient(Canvas canvas, int w, int h, int c1, int c2, int c3, Paint paint) { if (c2 == -1 && c3 == -1) { canvas.drawColor(c1); return; } int[] cs = (c2 == -1) ? new int[]{c1, c3} : new int[]{c1, c2, c3}; Shader shader = new LinearGradient(0, 0, w, h, cs, null, Shader.TileMode.MIRROR);  paint.setShader(shader); canvas.drawPaint(paint); paint.setShader(null); }
    /**
     * PNG is lossless, so the quality value 90 has no effect; the method returns true only when
     * compress and the first close complete without throwing, and any exception yields false.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) { FileOutputStream out = null; boolean done = false; try { out = new FileOutputStream(path); bitmap.compress(Bitmap.CompressFormat.PNG, 90, out); out.close(); done = true; } catch (Exception e) { } if (out == null) return done; try { out.close(); return done; } catch (IOException e) { return done; } }
    /**
     * Order of choice: a non-empty icon path is loaded by Glide, center-cropped and rounded with
     * radius sz*42/180 (sz 180 gives 42, sz 120 gives 28); icon type 2 gets a generated bitmap; a
     * non-zero resource id is loaded by Glide with the same options; otherwise the item's own icon
     * is used. The background is cleared to transparent first, and if Glide.with rejects the view
     * the method returns without setting an image.
     */
    public static void loadIconInto(ImageView img, AppItem item, int sz) { synchronized (lock) { img.setBackgroundColor(0); if (item.getPathIcon() != null && !item.getPathIcon().isEmpty()) { RequestOptions options = new RequestOptions().override(sz, sz).transform(new CenterCrop(), new RoundedCorners(sz * 42 / 180)); RequestBuilder<Drawable> builder; try { builder = Glide.with(img).load(item.getPathIcon()); } catch (IllegalArgumentException e) { return; } builder.apply(options).into(img); return; } Bitmap iconDrawable; int customPackId = item.getAppIconChange(); if (customPackId == 2) { iconDrawable = createDrawableBitmap(sz, img.getContext()); } else if (item.getImage() != 0) { try { RequestOptions options = new RequestOptions().override(sz, sz).transform(new CenterCrop(), new RoundedCorners(sz * 42 / 180)); Glide.with(img).load(item.getImage()).apply(options).into(img); } catch (Exception ignored) {} return; } else { iconDrawable = item.loadIcon(img.getContext()); } img.setImageBitmap(iconDrawable); } }
    /**
     * Left-pads single digits with a zero: 7 gives "07", 12 gives "12".
     */
    public static String padTwoDigits(int n) { return n < 10 ? ("0" + n) : ("" + n); }
    /**
     * The animators are created without a target because LayoutTransition assigns each appearing
     * or disappearing child as the target; both fades last 300 ms and accelerate, while change
     * animations keep LayoutTransition's defaults.
     */
    public static LayoutTransition createAccelerateTransition() { ObjectAnimator disappearAnim = ObjectAnimator.ofPropertyValuesHolder((Object) null, PropertyValuesHolder.ofFloat("alpha", 1f, 0f)); disappearAnim.setDuration(300); disappearAnim.setInterpolator(new AccelerateInterpolator()); ObjectAnimator appearAnim = ObjectAnimator.ofPropertyValuesHolder((Object) null, PropertyValuesHolder.ofFloat("alpha", 0f, 1f)); appearAnim.setDuration(300); appearAnim.setInterpolator(new AccelerateInterpolator()); LayoutTransition transition = new LayoutTransition(); transition.setAnimator(LayoutTransition.APPEARING, appearAnim); transition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnim); return transition; }
    /**
     * Same 300 ms fade-in and fade-out as createAccelerateTransition, differing only in the
     * constant-speed interpolator.
     */
    public static LayoutTransition createLinearTransition() { ObjectAnimator disappearAnim = ObjectAnimator.ofPropertyValuesHolder((Object) null, PropertyValuesHolder.ofFloat("alpha", 1f, 0f)); disappearAnim.setDuration(300); disappearAnim.setInterpolator(new LinearInterpolator()); ObjectAnimator appearAnim = ObjectAnimator.ofPropertyValuesHolder((Object) null, PropertyValuesHolder.ofFloat("alpha", 0f, 1f)); appearAnim.setDuration(300); appearAnim.setInterpolator(new LinearInterpolator()); LayoutTransition transition = new LayoutTransition(); transition.setAnimator(LayoutTransition.APPEARING, appearAnim); transition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnim); return transition; }
    /**
     * Corner radius is 42/180 of size, the same ratio used for icons elsewhere here: size 180
     * gives 42, size 90 gives 21.
     */
    public static GradientDrawable createRoundedDrawable(float size, int color) { GradientDrawable d = new GradientDrawable(); d.setShape(GradientDrawable.RECTANGLE); d.setCornerRadius(size * 42 / 180); d.setColor(color); return d; }
    /**
     * Radius is 4/80, that is 5%, of the screen width in pixels: a 1080 px wide screen gives 54.
     */
    public static GradientDrawable createScreenRoundedDrawable(int color, Context context) { GradientDrawable ret = new GradientDrawable(); ret.setShape(GradientDrawable.RECTANGLE); ret.setCornerRadius(4.0f * context.getResources().getDisplayMetrics().widthPixels / 80); ret.setColor(color); return ret; }
    /**
     * setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and bottom-left, so
     * only the top two corners are rounded, with radius 42/120 of size (size 120 gives 42).
     */
    public static GradientDrawable createTopRoundedDrawable(int color, int size) { GradientDrawable l = new GradientDrawable(); l.setShape(GradientDrawable.RECTANGLE); float s = 42f * size / 120; l.setCornerRadii(new float[]{ s, s, s, s, 0, 0, 0, 0 }); l.setColor(color); return l; }
    /**
     * -1 (opaque white, also the "unset" marker used by drawGradient) is never treated as
     * translucent; any other colour counts when its alpha is below 200 of 255.
     */
    public static boolean isTranslucent(int c) { return c != -1 && Color.alpha(c) < 200; }
    /**
     * Reads the size of one background resource and falls back to a plain bitmap if it can't be
     * read. Otherwise it rasterises the icon, caps its longer side at 216 px, steps inward from
     * the border until a ring touches a mostly opaque pixel, then tests eight sample points inside
     * that ring. Icons judged to fill their box are cut to a second background's outline with an
     * overlay on top; the rest are centred on a larger copy of the first background. The result
     * goes through drawableToBitmap, which returns the built bitmap itself.
     */
    public static Bitmap createAdaptiveIcon(Context context, Drawable icon) {
        int shape = 0;
        int masked = 0;
        AdaptiveIconHelper adaptif;
        // shared helper, created lazily with the application resources
        synchronized (AdaptiveIconHelper.class) {
            // Created once under the class lock; the resources of the first caller's context are
            // kept and later contexts' resources are ignored.
            if (AdaptiveIconHelper.instance == null) {
                AdaptiveIconHelper created = new AdaptiveIconHelper();
                created.resources = context.getResources();
                AdaptiveIconHelper.instance = created;
            }
            adaptif = AdaptiveIconHelper.instance;
        }
        Resources res = adaptif.resources;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixels are allocated; inScaled false reports the raw
        // resource size without density scaling.
        o.inJustDecodeBounds = true;
        o.inScaled = false;
        BitmapFactory.decodeResource(res, 2131231038, o);
        int srcWidth = o.outWidth;
        int srcHeight = o.outHeight;
        // A failed bounds decode leaves the out sizes non-positive, which sends the icon straight
        // to drawableToBitmap.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return drawableToBitmap(context, icon);
        } else {
            int iconWidth = icon.getIntrinsicWidth();
            int iconHeight = icon.getIntrinsicHeight();
            // Drawables without an intrinsic size cannot be rasterised at a natural size, so they
            // also fall back to drawableToBitmap.
            if (iconWidth > 0 && iconHeight > 0) {
                Bitmap bitmap;
                if (icon instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                    // The drawable's own bitmap is used, not a copy, so the density change below
                    // applies to that shared bitmap.
                    bitmap = bitmapDrawable.getBitmap();
                } else {
                    bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    icon.draw(canvas);
                }
                // Density 0 is Bitmap.DENSITY_NONE, so later draws do not rescale the bitmap for
                // screen density.
                bitmap.setDensity(0);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int bmpWidth = Math.max(width, height);
                // Downscales so the longer side is 216 px, keeping the aspect ratio: 432x288 gives
                // scala 0.5 and 216x144.
                if (216 < bmpWidth) {
                    float scala = 216f / (float)bmpWidth;
                    width = (int)((float)width * scala);
                    height = (int)((float)height * scala);
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    bmpWidth = Math.max(width, height);
                    // srcHeight is the size the overlay is scaled to below
                    srcHeight = 216;
                }
                // The paints are cached on the shared helper and reused by every later call.
                if (adaptif.paint == null) {
                    adaptif.paint = new Paint();
                    adaptif.paint.setAntiAlias(true);
                    adaptif.paint.setFilterBitmap(true);
                    adaptif.paint.setDither(false);
                }
                // Caps the number of inward rings at half the shorter side: a 216x144 bitmap
                // allows up to 72 steps.
                int minWidthHeight = Math.min(width, height) / 2;
                // edgeScan stays 2 when the outermost ring already hits an opaque pixel and
                // becomes 1 after any inward step; edgeInset stays -1 until a hit is found.
                int edgeScan = 2;
                int edgeInset = -1;
                // top-left, top-right, bottom-right, bottom-left
                int[][] corners = new int[][]{{0, 0}, {width - 1, 0}, {width - 1, height - 1}, {0, height - 1}};
                // Pixels are copied row by row into a 2D array so the scan can index them as
                // pixels[y][x].
                int[] colorArray = new int[width * height];
                int[][] pixels = new int[height][width];
                bitmap.getPixels(colorArray, 0, width, 0, 0, width, height);

                for(int i = 0; i < height; ++i) {
                    System.arraycopy(colorArray, i * width, pixels[i], 0, width);
                }

                // walk the border of a shrinking square until it touches a mostly opaque pixel
                for(int step = 0; minWidthHeight > step && edgeInset == -1; ++step) {
                    // Side k runs from corner k to corner l, the next one clockwise, moving by
                    // edgeSteps[k] per step; tTouch is set on reaching corner l, so the walk stops
                    // right after that corner's pixel is tested.
                    for(int k = 0; k < 4; ++k) {
                        int xc = corners[k][0];
                        int yc = corners[k][1];
                        int l = k != 3 ? k + 1 : 0;

                        int tTouch = 0;
                        while (tTouch == 0) {
                            if (xc == corners[l][0] && yc == corners[l][1]) {
                                tTouch = 1;
                            }

                            // Alpha above 102 of 255, about 40%, counts as opaque, and edgeInset
                            // records how many rings were stepped in before the hit.
                            if (pixels[yc][xc] >>> 24 > 102) {
                                edgeInset = step;
                                break;
                            }

                            xc += AdaptiveIconHelper.edgeSteps[k][0];
                            yc += AdaptiveIconHelper.edgeSteps[k][1];
                        }

                        if (edgeInset != -1) {
                            break;
                        }
                    }

                    // No side of this ring hit anything, so every corner moves one step by
                    // inwardSteps and the ring shrinks.
                    if (edgeInset == -1) {
                        for(int k = 0; k < 4; ++k) {
                            corners[k][0] += AdaptiveIconHelper.inwardSteps[k][0];
                            corners[k][1] += AdaptiveIconHelper.inwardSteps[k][1];
                        }

                        edgeScan = 1;
                    }
                }

                // When no ring within half the shorter side has an opaque pixel, the inset is
                // taken as zero.
                if (edgeInset == -1) {
                    edgeInset = 0;
                }

                float minScalaCalc;
                if (edgeScan > 0) {
                    // Width and height of the last ring scanned, measured between its corners
                    // inclusive.
                    int scanWidth = corners[1][0] - corners[0][0] + 1;
                    int scanHeight = corners[3][1] - corners[0][1] + 1;
                    int opaqueCount = 0;

                    for(int p = 0; p < 8; ++p) {
                        int[] point = AdaptiveIconHelper.samplePoints[p];
                        // Sample coordinates are scaled from a 192-unit grid to the ring: a
                        // coordinate of 96 in a ring 200 wide maps to offset 100 from the ring's
                        // corner.
                        int yOffset = point[1] * scanHeight / 192;
                        // Alpha above 26 of 255, about 10%, counts as filled for this test.
                        if (pixels[yOffset + corners[0][1]][point[0] * scanWidth / 192 + corners[0][0]] >>> 24 > 26) {
                            ++opaqueCount;
                        }
                    }

                    // All eight points filled means the icon fills its ring: after inward steps it
                    // is scaled by 0.88 and masked; opaque at the border but not square gives 0.68
                    // without a mask; opaque at the border and square gives 1.0 with a mask.
                    // Partly filled icons get 0.94 or 0.72 and no mask.
                    if (opaqueCount == 8) {
                        if (edgeScan == 1) {
                            minScalaCalc = 0.88F;
                            shape = 1;
                        } else if (width != height) {
                            minScalaCalc = 0.68F;
                        } else {
                            minScalaCalc = 1.0F;
                            shape = 1;
                        }
                    } else if (edgeScan == 1) {
                        minScalaCalc = 0.94F;
                    } else {
                        minScalaCalc = 0.72F;
                    }
                } else {
                    minScalaCalc = 1.2F;
                }

                float scalaFinal = AdaptiveIconHelper.drawOffset;
                int size;
                Bitmap iconBitmap;
                // Masked case: the canvas side is the inner width times the scale, so a 216 px
                // icon with inset 10 and scale 0.88 gives (216 - 20) * 0.88 = 172.48, truncated to
                // 172, and the background is rescaled to 172x172 unless already that wide.
                if (shape != 0) {
                    BitmapFactory.Options bgOptions = new BitmapFactory.Options();
                    bgOptions.inScaled = false;
                    Bitmap bgBitmap = BitmapFactory.decodeResource(res, 2131231039, bgOptions);
                    bgBitmap.setDensity(0);
                    size = (int)((float)(bmpWidth - edgeInset * 2) * minScalaCalc);
                    if (size != bgBitmap.getWidth()) {
                        bgBitmap = Bitmap.createScaledBitmap(bgBitmap, size, size, true);
                    }

                    iconBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    AdaptiveIconHelper.canvas = new Canvas(iconBitmap);
                    AdaptiveIconHelper.canvas.save();
                    AdaptiveIconHelper.canvas.drawBitmap(bgBitmap, scalaFinal, scalaFinal, adaptif.paint);
                    masked = 1;
                } else {
                    // Unmasked case divides by the scale, making the background larger than the
                    // icon: 190 / 0.72 = 263.9 truncates to 263, which is bumped to 264 so that
                    // half the side is a whole pixel for centring.
                    size = (int)((float)(bmpWidth - edgeInset * 2) / minScalaCalc);
                    if (size % 2 != 0) {
                        ++size;
                    }

                    BitmapFactory.Options o1 = new BitmapFactory.Options();
                    o1.inScaled = false;
                    Bitmap bgBitmap = BitmapFactory.decodeResource(res, 2131231038, o1);
                    bgBitmap.setDensity(0);
                    bgBitmap = Bitmap.createScaledBitmap(bgBitmap, size, size, true);
                    iconBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    AdaptiveIconHelper.canvas = new Canvas(iconBitmap);
                    AdaptiveIconHelper.canvas.save();
                    AdaptiveIconHelper.canvas.drawBitmap(bgBitmap, scalaFinal, scalaFinal, adaptif.paint);
                }

                // Moves the origin to the centre so drawing the icon at minus half its width and
                // height centres it.
                AdaptiveIconHelper.canvas.translate((float)size / 2.0F, (float)size / 2.0F);
                // SRC_IN keeps icon pixels only where the background already drawn has alpha, so
                // the icon takes the background's outline.
                if (masked != 0) {
                    if (adaptif.maskPaint == null) {
                        adaptif.maskPaint = new Paint();
                        adaptif.maskPaint.setAntiAlias(true);
                        adaptif.maskPaint.setFilterBitmap(true);
                        adaptif.maskPaint.setDither(false);
                        adaptif.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    }

                    AdaptiveIconHelper.canvas.drawBitmap(bitmap, (float)(-width) / 2.0F, (float)(-height) / 2.0F, adaptif.maskPaint);
                    // Undoes the centre translation from the earlier save, so the overlay is drawn
                    // from the bitmap's top-left corner, scaled to srcHeight: 216 after a
                    // downscale, otherwise the measured background height.
                    AdaptiveIconHelper.canvas.restore();
                    BitmapFactory.Options overlayOptions = new BitmapFactory.Options();
                    overlayOptions.inScaled = false;
                    Bitmap overlay = BitmapFactory.decodeResource(res, 2131231040, overlayOptions);
                    overlay.setDensity(0);
                    AdaptiveIconHelper.canvas.drawBitmap(Bitmap.createScaledBitmap(overlay, srcHeight, srcHeight, true), 0.0F, 0.0F, adaptif.paint);
                } else {
                    AdaptiveIconHelper.canvas.drawBitmap(bitmap, (float)(-width) / 2.0F, (float)(-height) / 2.0F, adaptif.paint);
                }

                AdaptiveIconHelper.canvas.save();
                AdaptiveIconHelper.canvas.restore();
                // The wrapper is a BitmapDrawable holding a bitmap, so drawableToBitmap hands back
                // iconBitmap itself.
                return drawableToBitmap(context, new BitmapDrawable(Resources.getSystem(), iconBitmap));
            } else {
                return drawableToBitmap(context, icon);
            }
        }
    }

    /**
     * A BitmapDrawable with a bitmap returns that same bitmap object; other drawables are drawn
     * into a new ARGB_8888 bitmap at their intrinsic size, or 1x1 when that size is zero or
     * negative. A null drawable yields a blank icon resource decoded at a quarter of its width and
     * height (inSampleSize 4).
     */
    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {
        if(drawable!= null) {
            if(drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                if(bitmapDrawable.getBitmap()!=null) {
                    return bitmapDrawable.getBitmap();
                }
            }
            Bitmap bitmap = null;
            if(drawable.getIntrinsicWidth() <=0 || drawable.getIntrinsicHeight()<=0) {
                bitmap = Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0,0,canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 4;
            o.inDither = false;
            o.inPurgeable = true;

            return BitmapFactory.decodeResource(context.getResources(), R.drawable.public_blank_icon, o);
        }
    }

    /**
     * Draws a 120 px rounded square at (x, y) in the paint's colour, then switches the paint to
     * SRC_IN so the icon shows only inside that square. The radius 28 keeps the 42/180 ratio used
     * elsewhere (28/120 equals 42/180), and the transfer mode is cleared at the end so the same
     * paint can draw the next icon.
     */
    public static void drawAppIcon(Context context, int x, int y, AppItem item, Canvas canvas, Paint paint) {
        RectF rect = new RectF(x, y, x + 120, y + 120);
        canvas.drawRoundRect(rect, 28.0F, 28.0F, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap bitmap;
        // Icon types 1 and 2, items with a custom icon file and items without a resource id use the
        // item's own bitmap.
        if(item.getImage()!=0 && item.getAppIconChange() != 1 && item.getAppIconChange() != 2 && (item.getPathIcon() == null || item.getPathIcon().isEmpty())) {
            // The resource is decoded, scaled to 120 px and pre-rounded by createRoundedBitmap.
            bitmap = createRoundedBitmap(context, item.getImage(), 120);
        } else {
            bitmap = item.loadIcon(context);
        }

        canvas.drawBitmap(bitmap, null, rect, paint);
        paint.setXfermode(null);
    }

    // stack blur of the scaled copy; returns null for a radius below 1
    public static Bitmap blurBitmap(final Bitmap originalImage, float scale, int radius) {
        // Scaling first shrinks the work, e.g. 1080x1920 at scale 0.1 becomes 108x192; filtering
        // is off for this resize.
        Bitmap finalImage = Bitmap.createScaledBitmap(originalImage, Math.round(originalImage.getWidth() * scale), Math.round(originalImage.getHeight() * scale), false);

        // A mutable copy is needed because setPixels at the end writes into it.
        Bitmap opaqueBitmap = finalImage.copy(finalImage.getConfig(), true);
        if (radius < 1) {
            return null;
        }

        int w = opaqueBitmap.getWidth();
        int h = opaqueBitmap.getHeight();
        int wh = w * h;
        int[] pix = new int[wh];
        opaqueBitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        // The window covers radius pixels on each side plus the centre: radius 3 gives 7.
        int div = radius + radius + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // divsum is (radius + 1) squared, the sum of the triangular weights: radius 3 gives
        // 1+2+3+4+3+2+1 = 16. dv maps every possible weighted sum up to 255*divsum to its average,
        // so no division is done per pixel.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[256 * divsum];
        for (int i = 0; i < 256 * divsum; i++) {
            dv[i] = i / divsum;
        }
        // Ring buffer holding the RGB of each pixel currently inside the window, indexed through
        // stackpointer.
        int[][] stack = new int[div][3];
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < h; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Primes the window for a row: positions left of 0 or right of the last column reuse
            // the edge pixel, weights run from 1 at the ends to radius + 1 at the centre, the left
            // half and centre go to the out sums and the right half to the in sums.
            for (int i = -radius; i <= radius; i++) {
                int p = pix[Math.min(wm, Math.max(i, 0)) + yi];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackpointer = radius;
            // Each step writes the current average, drops the outgoing half's contribution,
            // replaces the leftmost stack entry with the pixel radius + 1 to the right, adds the
            // incoming half, then moves the new centre from the in sums to the out sums.
            for (int x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[(stackpointer - radius + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (y == 0) {
                    // The clamped right-hand column depends only on x, so it is computed once on
                    // the first row and cached.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p = pix[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi++;
            }
            yw += w;
        }
        // Vertical pass over the horizontally blurred r, g and b arrays, column by column, with
        // the same stack logic.
        for (int x = 0; x < w; x++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // yp starts radius rows above the top and is clamped to row 0, repeating the top row;
            // it only advances while i is below hm, so the offsets stay inside the image when it
            // is shorter than the window.
            int yp = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                int rbs = r1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                // Keeps each pixel's original alpha and replaces only its RGB with the blurred
                // values.
                pix[yi] = (pix[yi] & 0xff000000) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[(stackpointer - radius + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (x == 0) {
                    // vmin is reused for rows, stored as row offsets (row * w); it was sized by
                    // the longer side so both passes fit.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                int p = vmin[y] + x;
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi += w;
            }
        }
        opaqueBitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return opaqueBitmap;
    }

    /**
     * Both strings must parse as doubles; only the first address is used, preferring its sub-admin
     * area, then its admin area, else "". Any exception, such as a parse failure or a geocoder
     * error, also gives "". getFromLocation blocks while it runs.
     */
    public static String getCityName(Context context, String lat, String lon) { String ret = ""; try { Geocoder geocoder = new Geocoder(context, Locale.getDefault()); List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lon), 1); if (addresses != null && addresses.size() != 0) { Address address = addresses.get(0); if (address.getSubAdminArea() == null || address.getSubAdminArea().isEmpty()) { if (address.getAdminArea() != null && !address.getAdminArea().isEmpty()) { ret = address.getAdminArea(); } } else { ret = address.getSubAdminArea(); } } } catch (Exception e) { } return ret; }
    /**
     * If the asset cannot be opened the weather fallback resource is returned; a stream that opens
     * but does not decode yields null.
     */
    public static Bitmap loadAssetBitmap(Context context, String str) { try { InputStream inputStream = context.getAssets().open(str); Bitmap decodeStream = BitmapFactory.decodeStream(inputStream); inputStream.close(); return decodeStream; } catch (IOException unused) { return BitmapFactory.decodeResource(context.getResources(), R.drawable.weathet_icon); } }
    /**
     * Calendar months are zero-based (JANUARY is 0), so n is expected as from Calendar.MONTH; any
     * value outside 0 to 11 gets the December string.
     */
    public static String getMonthName(int n, Context context) { switch(n) { case Calendar.JANUARY: return context.getResources().getString(R.string.month_01); case Calendar.FEBRUARY: return context.getResources().getString(R.string.month_02); case Calendar.MARCH: return context.getResources().getString(R.string.month_03); case Calendar.APRIL: return context.getResources().getString(R.string.month_04); case Calendar.MAY: return context.getResources().getString(R.string.month_05); case Calendar.JUNE: return context.getResources().getString(R.string.month_06); case Calendar.JULY: return context.getResources().getString(R.string.month_07); case Calendar.AUGUST: return context.getResources().getString(R.string.month_08); case Calendar.SEPTEMBER: return context.getResources().getString(R.string.month_09); case Calendar.OCTOBER: return context.getResources().getString(R.string.month_10); case Calendar.NOVEMBER: return context.getResources().getString(R.string.month_11); case Calendar.DECEMBER: return context.getResources().getString(R.string.month_12); default: return context.getResources().getString(R.string.month_12); } }
    /**
     * Calendar.SUNDAY is 1 and MONDAY is 2, so day_01 serves Sunday through the default branch, as
     * does any value outside 2 to 7.
     */
    public static String getDayName(int n, Context context) { switch(n) { case Calendar.MONDAY: return context.getResources().getString(R.string.day_02); case Calendar.TUESDAY: return context.getResources().getString(R.string.day_03); case Calendar.WEDNESDAY: return context.getResources().getString(R.string.day_04); case Calendar.THURSDAY: return context.getResources().getString(R.string.day_05); case Calendar.FRIDAY: return context.getResources().getString(R.string.day_06); case Calendar.SATURDAY: return context.getResources().getString(R.string.day_07); default: return context.getResources().getString(R.string.day_01); } }
    /**
     * Without location permission the callback gets onFinished; with a last known GPS fix it gets
     * onResult with latitude and longitude strings. Otherwise fused location updates are requested
     * on the main looper and a FolderLoader holding both callbacks is posted to run 10 seconds
     * later. new Handler() binds to the calling thread's looper, so the caller must be on a thread
     * with one.
     */
    public static void requestLocation(final Context context, final StringsCallback callback) {
        // Either fine or coarse permission is enough to continue.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onFinished();
            return;
        }
        // Only the GPS provider's cached fix is consulted, and it is used however old it is.
        Location location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            callback.onResult(new String[]{location.getLatitude() + "", location.getLongitude() + ""});
            return;
        }
        if (locationRequest == null) {
            locationRequest = LocationRequest.create();
            locationRequest.setInterval(2000);
            locationRequest.setFastestInterval(1000);
            locationRequest.setMaxWaitTime(1000 * 5);
            locationRequest.setWaitForAccurateLocation(false);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
        // Expiration is an absolute elapsedRealtime value, so it is renewed on every call to end 5
        // seconds from now.
        locationRequest.setExpirationTime(SystemClock.elapsedRealtime() + 1000 * 5);
        LocationResultCallback locCallback = new LocationResultCallback(context, callback);
        locationRequested = false;
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(LauncherUtils.locationRequest, locCallback, Looper.getMainLooper());
        new Handler().postDelayed(new FolderLoader(context, locCallback, callback, 12), 10000L);
    }

    /**
     * The base side is 39.4% of the screen width and type 8 widens x to 85.2%, type 16 makes both
     * sides 85.2%, and any other type stays square: a 1080 px width gives 425x425, 920x425 or
     * 920x920.
     */
    public static int[] getIconSizes(int type, Context context) { int sz = (int)(39.4f * context.getResources().getDisplayMetrics().widthPixels / 100); int px = sz; int py = sz; if(type == 8) px = (int)(85.2f * context.getResources().getDisplayMetrics().widthPixels / 100); else if(type == 16) { py = (int)(85.2f * context.getResources().getDisplayMetrics().widthPixels / 100); px = py; } return new int[]{px, py}; }
    /**
     * From Android Q on, the app-specific external files directory is used, with a fixed path
     * under /storage/emulated/0 if it is unavailable; older versions build the path from the
     * external storage root. The directory is not created here.
     */
    public static String getAppDataPath(Context context) { if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { File f = context.getExternalFilesDir(null); if(f!=null) return f.getAbsolutePath(); else return "/storage/emulated/0/Android/data/" + context.getPackageName(); } else { return Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName(); } }
    /**
     * True from 06:30 inclusive to 18:30 exclusive in local time; seconds and milliseconds keep
     * the current clock's values, so the bounds are exact only to the minute.
     */
    public static boolean isDaytime() { long time = System.currentTimeMillis(); Calendar cal = Calendar.getInstance(); cal.set(Calendar.HOUR_OF_DAY, 6); cal.set(Calendar.MINUTE, 30); long daytimeStart = cal.getTimeInMillis(); cal.set(Calendar.HOUR_OF_DAY, 18); cal.set(Calendar.MINUTE, 30); return time < cal.getTimeInMillis() && time >= daytimeStart; }

    public static int getMinScreenSize(Context context) {
        // Shorter side of the display in pixels, e.g. the width of a portrait screen.
        return Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }

    public static Bitmap captureView(CardView cardView) {
        // The bitmap size comes from the layout params, so they must hold exact pixel sizes;
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(cardView.getLayoutParams().width, cardView.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        cardView.layout(cardView.getLeft(), cardView.getTop(), cardView.getRight(), cardView.getBottom());
        cardView.draw(canvas);
        return bitmap;
    }
    public static String formatDateLabel(Context context, long time) {
        // Appends " - In" to formatDate's month-name, day and year text.
        return formatDate(context, time) + " - In";
    }
    public static String formatDate(Context context, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Produces the localized month name, the day of month, a comma and the year.
        return getMonthName(c.get(Calendar.MONTH), context) + " " + c.get(Calendar.DAY_OF_MONTH) + ", " + c.get(Calendar.YEAR);
    }
    public static String getAnimDir(Context context) {
        // Same pattern as getIconDir, for an "anim" folder that is created when missing.
        String d = getAppDataPath(context) + "/anim";
        File p = new File(d);
        if (!p.exists()) p.mkdirs();
        return d;
    }

    /**
     * Lays out up to four 120 px icons in a 2x2 grid on a 300x300 bitmap at offsets 15 and 165,
     * leaving 15 px margins and a 30 px gap; items after the fourth are ignored, and an empty
     * array throws on items[0].
     */
    public static Bitmap createFolderIcon(Context context, AppItem... items) { Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888); Canvas canvas = new Canvas(bitmap); Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); paint.setColor(Color.WHITE); drawAppIcon(context, 15, 15, items[0], canvas, paint); if (items.length > 1) drawAppIcon(context, 165, 15, items[1], canvas, paint); if (items.length > 2) drawAppIcon(context, 15, 165, items[2], canvas, paint); if (items.length > 3) drawAppIcon(context, 165, 165, items[3], canvas, paint); return bitmap; }
    /**
     * Decodes and scales the resource to size, draws a rounded square with radius 42/180 of size
     * (120 gives 28), then draws the bitmap with SRC_IN so only the rounded area remains. setFlags
     * replaces the anti-alias flag with bitmap filtering for that draw, and the ARGB_4444 result
     * uses 4 bits per channel.
     */
    public static Bitmap createRoundedBitmap(Context context, int resId, int size) { Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); Bitmap o = BitmapFactory.decodeResource(context.getResources(), resId); Bitmap b1 = Bitmap.createScaledBitmap(o, size, size, true); Bitmap b2 = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444); Canvas canvas = new Canvas(b2); RectF rec = new RectF(0, 0, size, size); float s = 42f * size / 180; canvas.drawRoundRect(rec, s, s, paint); paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); paint.setFlags(Paint.FILTER_BITMAP_FLAG); canvas.drawBitmap(b1, null, rec, paint); return b2; }
    /**
     * Renders a GeneratedIconDrawable into a new size by size ARGB_8888 bitmap; loadIconInto uses
     * it for icon type 2.
     */
    public static Bitmap createDrawableBitmap(int size, Context context) { GeneratedIconDrawable drawable = new GeneratedIconDrawable(context, size); Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888); Canvas canvas = new Canvas(icon); drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight()); drawable.draw(canvas); return icon; }
}

/*
 * Static helpers that draw countdown and battery widgets into bitmaps, plus separate support
 * routines for themed drawables and attribute colors, parent-activity intents, focus-search
 * rectangle geometry, temp font files and stream copying. renderWidgetBitmap builds an 800 px wide
 * canvas, paints the background, dispatches on a layout type to the draw*Widget methods or to
 * inline cases, and finally clips the corners with a rounded mask. Each widget is drawn through
 * one shared Paint whose typeface, size, alignment, alpha, style and color every step changes and
 * later steps inherit, so the order of calls matters. Remaining time comes either from
 * computeRemainingYmd or from a rounded-up day count.
 */
package app.widget.render;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.ImageUtils;
import com.flask.colorpicker.builder.PaintBuilder;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.utils.VectorDrawableCreator;

import format.NumberFormatUtils;

import app.theme.ChatTheme;
import app.theme.MessageItem;


import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.WeakHashMap;

/**
 * Abstract holder of static helpers; it keeps no instance state, and its only field is the static
 * flag below.
 */
public abstract class WidgetRenderUtils {
    /**
     * Volatile so every thread sees the change: getThemedDrawable sets it to false after a
     * NoClassDefFoundError, and from then on calls go straight to ResourcesCompat.
     */
    public static volatile boolean useAppCompatDrawables = true;

    /**
     * Loads resId through AppCompat's resource manager, wrapped in theme when one is given.
     * Otherwise it loads through ResourcesCompat with theme, or with context's own theme when
     * theme is null. baseContext only decides how an IllegalStateException is handled.
     */
    public static Drawable getThemedDrawable(Context baseContext, Context context, int resId, Resources.Theme theme) {
        try {
            if (useAppCompatDrawables) {
                Context themedContext;
                if (theme != null) {
                    themedContext = new ContextThemeWrapper(context, theme);
                } else {
                    themedContext = context;
                }
                return getDrawableFromResource(themedContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            // Remembered so later calls skip the AppCompat path; this call then carries on to the
            // ResourcesCompat lookup below.
            useAppCompatDrawables = false;
        } catch (IllegalStateException e) {
            // For a context of the same package the error is real and is rethrown. Other packages
            // fall back to ContextCompat.
            if (baseContext.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
            // fall back to loading through the resources below
        }
        // Reached when the AppCompat path is switched off, is missing, or did not find the
        // resource.
        Resources.Theme resolvedTheme = theme == null ? context.getTheme() : theme;
        Resources resources = context.getResources();
        return ResourcesCompat.getDrawable(resources, resId, resolvedTheme);
    }

    /**
     * Prefers the attribute's resource id, resolved through getDrawableFromResource. It falls back
     * to typedArray.getDrawable when the index is unset, when the attribute holds no resource id
     * (0), or when that lookup returns null.
     */
    public static Drawable getDrawableOrResource(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int drawableIndex = typedArray.getResourceId(index, 0);
            if (drawableIndex != 0) {
                Drawable drawable = getDrawableFromResource(context, drawableIndex);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Without alpha the color is masked with 0xFFFFFF, so the alpha byte never shows: 0x80FF0000
     * gives #80FF0000 with alpha and #FF0000 without. The mask -1 keeps all 32 bits.
     */
    public static String toHexColorString(int color, boolean withAlpha) {
        return String.format(withAlpha ? "#%08X" : "#%06X", Integer.valueOf(color & (withAlpha ? -1 : 16777215))).toUpperCase();
    }

    /**
     * Maps a Kotlin class to its Java class and swaps primitive Java classes for their wrappers,
     * so the KClass of Int, whose Java class is primitive int, yields Integer.class. Non-primitive
     * classes, and any primitive name not listed in the switch, come back unchanged. The cast
     * assumes the KClass implements ClassBasedDeclarationContainer.
     */
    public static final Class getBoxedClass(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class jClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        switch (jClass.getName()) {
            case "double":
                jClass = Double.class;
                break;
            case "int":
                jClass = Integer.class;
                break;
            case "byte":
                jClass = Byte.class;
                break;
            case "char":
                jClass = Character.class;
                break;
            case "long":
                jClass = Long.class;
                break;
            case "void":
                jClass = Void.class;
                break;
            case "boolean":
                jClass = Boolean.class;
                break;
            case "float":
                jClass = Float.class;
                break;
            case "short":
                jClass = Short.class;
                break;
            default:
                break;
        }
        return jClass;
    }

    /**
     * Asks the platform for the parent intent first; when that is null, it reads the parent name
     * from the manifest. If the parent declares a parent of its own, a plain component intent is
     * returned, otherwise Intent.makeMainActivity. Null means no parent is declared for this
     * activity.
     */
    public static Intent getParentActivityIntent(Activity activity) {
        String parentActivityName;
        Intent parentIntent = activity.getParentActivityIntent();
        if (parentIntent != null) {
            return parentIntent;
        }
        try {
            parentActivityName = getParentActivityName(activity, activity.getComponentName());
            if (parentActivityName == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the activity's own component, so a failure here becomes an
            // unchecked exception rather than a null result.
            throw new IllegalArgumentException(e);
        }
        ComponentName componentName = new ComponentName(activity, parentActivityName);
        try {
            return getParentActivityName(activity, componentName) == null ? Intent.makeMainActivity(componentName) : new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Same as the fallback path of getParentActivityIntent, but for any child component; the
     * parent ComponentName takes the child's package. Throws NameNotFoundException when the child
     * is unknown and returns null when it has no parent.
     */
    public static Intent getParentIntent(Context context, ComponentName childActivityName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, childActivityName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(childActivityName.getPackageName(), parentActivityName);
        return getParentActivityName(context, componentName) == null ? Intent.makeMainActivity(componentName) : new Intent().setComponent(componentName);
    }

    /**
     * Takes parentActivityName from the ActivityInfo, then falls back to the
     * android.support.PARENT_ACTIVITY meta-data. A value starting with '.' is relative and gets
     * the calling context's package name prepended, so '.Main' becomes the package name followed
     * by '.Main'.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String string;
        PackageManager packageManager = context.getPackageManager();
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : Build.VERSION.SDK_INT >= 24 ? 787072 : 640);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle bundle = activityInfo.metaData;
        // A missing meta-data bundle and a missing key both mean no parent.
        if (bundle == null || (string = bundle.getString("android.support.PARENT_ACTIVITY")) == null) {
            return null;
        }
        if (string.charAt(0) == '.') {
            return context.getPackageName() + string;
        }
        return string;
    }

    /**
     * Creates an empty, uniquely named file in the cache directory, named .font<pid>-<tid>-<n>.
     * createNewFile returns false when the name is taken, so suffixes 0 to 99 are tried in turn.
     * Returns null when there is no cache directory or all 100 attempts fail.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String string = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, string + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next file name
            }
        }
        return null;
    }

    /**
     * Returns {years, months, days, hours, minutes} left until targetTimeMs. A target in the past,
     * or less than one whole minute away, gives all zeros; years are capped at 99.
     */
    public static int[] computeRemainingYmd(long targetTimeMs) {
        long minutes = (targetTimeMs - System.currentTimeMillis()) / 60000L;
        if (minutes <= 0L) {
            return new int[]{0, 0, 0, 0, 0};
        }
        int[] result = new int[5];
        // 518400 and 43200 are both multiples of 1440, so this equals minutes % 1440, the minutes
        // past the last whole day. For example, 1500 minutes gives 60, which is 1 hour and 0
        // minutes, and days = 1.
        int minuteOfDay = (int) (minutes % 518400L) % 43200 % 1440;
        result[3] = minuteOfDay / 60;
        result[4] = minuteOfDay % 60;
        int days = (int) (minutes / 1440L);
        Calendar calendar = Calendar.getInstance();
        // Years, months and days are counted on the calendar from today: whole months first (a
        // month that ends in a shorter month counts up to that month's last day), then the days
        // left. For example, 15 June plus 45 days is 30 July, giving 1 month and 15 days, and
        // outside leap years 31 January plus 29 days is 1 March, giving 1 month and 1 day.
        Calendar end = (Calendar) calendar.clone();
        // Calendar field 6 is DAY_OF_YEAR, and adding to it rolls over into later months and
        // years.
        end.add(6, days);
        // Fields 1 and 2 are YEAR and MONTH, so this counts calendar-month boundaries crossed; for
        // 15 June to 30 July it gives 1.
        int months = (end.get(1) - calendar.get(1)) * 12 + end.get(2) - calendar.get(2);
        // Field 5 is DAY_OF_MONTH: if the end day falls before today's day of the month, the last
        // month is not complete.
        if (end.get(5) < calendar.get(5)) {
            months--;
        }
        // Moving the start forward by the whole months leaves only the remainder for the day count
        // below.
        calendar.add(2, months);
        result[0] = months / 12;
        // Capped at 99, so the year count never exceeds two digits.
        if (result[0] > 99) {
            result[0] = 99;
        }
        // Months beyond whole years; 14 months give 1 year and 2 months.
        result[1] = months % 12;
        // Rounded, so that a daylight-saving change in between does not cost a day.
        result[2] = Math.round((end.getTimeInMillis() - calendar.getTimeInMillis()) / 86400000.0f);
        return result;
    }

    /**
     * Focus-search test. 17 and 66 compare x edges, 33 and 130 compare y edges, and any other
     * value throws. For 17 it is true when other starts left of rect and rect reaches past other's
     * right edge: rect at x 100..200 with other at 0..50 gives true, and other at 120..250 gives
     * false. The other codes mirror this toward the top, right and bottom.
     */
    public static boolean isFirstRectInDirection(int direction, Rect rect, Rect other) {
        if (direction == 17) {
            return (rect.right > other.right || rect.left >= other.right) && rect.left > other.left;
        }
        if (direction == 33) {
            return (rect.bottom > other.bottom || rect.top >= other.bottom) && rect.top > other.top;
        }
        if (direction == 66) {
            return (rect.left < other.left || rect.right <= other.left) && rect.right < other.right;
        }
        if (direction == 130) {
            return (rect.top < other.top || rect.bottom <= other.top) && rect.bottom < other.bottom;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * True at a font scale of 1.3 or more.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Distance from rect's leading edge to the near edge of other in the given direction, clamped
     * at 0 when they overlap. For 17, rect.left 100 with other.right 40 gives 60, and other.right
     * 150 gives 0.
     */
    public static int getGapInDirection(int direction, Rect rect, Rect other) {
        int gap;
        if (direction == 17) {
            gap = rect.left - other.right;
        } else if (direction == 33) {
            gap = rect.top - other.bottom;
        } else if (direction == 66) {
            gap = other.left - rect.right;
        } else if (direction == 130) {
            gap = other.top - rect.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, gap);
    }

    /**
     * Decodes the image at path, or uses a 150x150 light grey square when path is null, empty or
     * cannot be decoded. Returns a copy whose corners are rounded with radius width / 6, which is
     * 25 for 150 px.
     */
    public static Bitmap loadRoundedBitmap(String path) {
        Bitmap sourceBitmap = (path == null || path.isEmpty()) ? null : BitmapFactory.decodeFile(path);
        if (sourceBitmap == null) {
            sourceBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
            new Canvas(sourceBitmap).drawColor(Color.parseColor("#eeeeee"));
        }
        Paint paint = new Paint(1);
        paint.setColor(-16777216);
        // The black rounded rectangle is drawn first as a mask. SRC_IN then keeps source pixels
        // only where the mask is opaque, so the corners stay transparent.
        Bitmap roundedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        float radius = sourceBitmap.getWidth() / 6;
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight()), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, paint);
        return roundedBitmap;
    }

    /**
     * Distance between centers on the axis across the direction: 17 and 66 compare vertical
     * centers, 33 and 130 horizontal ones. Tops at 0 and 100 with heights of 50 give |25 - 125| =
     * 100.
     */
    public static int getCenterDistanceInDirection(int direction, Rect rect, Rect other) {
        if (direction == 17 || direction == 66) {
            return Math.abs((rect.top + (rect.height() / 2)) - (other.top + (other.height() / 2)));
        }
        if (direction == 33 || direction == 130) {
            return Math.abs((rect.left + (rect.width() / 2)) - (other.left + (other.width() / 2)));
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Maps the whole content at uri into memory read-only. Both the descriptor and the stream
     * close on return, but a mapped buffer stays valid once its channel is closed. Returns null
     * when the resolver yields no descriptor or when any IOException occurs, including a missing
     * file.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor fileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (fileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns a fresh PaintHolder from the color-picker library's builder;
     * createCheckerboardShader builds its Paint from it.
     */
    public static PaintBuilder.PaintHolder createPaintHolder() {
        return PaintBuilder.newPaint();
    }

    /**
     * Inserts a placeholder at index 0 of the caller's list, then plays everything together. The
     * placeholder lasts as long as the largest duration plus start delay: children of 300 ms with
     * a 100 ms delay and of 500 ms with none give 500 ms. The list passed in is modified.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList animatorList) {
        int size = animatorList.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animatorList.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // a no-op animator that keeps the set running for the longest child
        Animator placeholderAnimator = ValueAnimator.ofInt(0, 0);
        placeholderAnimator.setDuration(totalDuration);
        animatorList.add(0, placeholderAnimator);
        animatorSet.playTogether(animatorList);
    }

    /**
     * Acts only when the drawable applies an elevation overlay. It sums the elevation of every
     * View ancestor, stopping at the first parent that is not a View, and hands the total to the
     * drawable.
     */
    public static void updateElevationOffset(View view, MaterialShapeDrawable progressHolder) {
        if (progressHolder.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float elevation = 0.0f;
            while (parent instanceof View) {
                elevation += ViewCompat.getElevation((View) parent);
                parent = parent.getParent();
            }
            progressHolder.setParentAbsoluteElevation(elevation);
        }
    }

    /**
     * Decides whether rect1 beats rect2 as the next focus target from source. It is false unless
     * rect1 overlaps source across the direction and rect2 does not. If so, horizontal directions
     * always return true. Vertical directions return true when rect2 is not wholly beyond source's
     * leading edge; otherwise the gap to rect1 must be smaller than the distance to rect2's far
     * edge, with a floor of 1.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        boolean firstOverlaps = isOverlappingInDirection(direction, source, rect1);
        boolean secondOverlaps = isOverlappingInDirection(direction, source, rect2);
        // False when both rectangles overlap, when neither does, or when only rect2 does.
        if (secondOverlaps || !firstOverlaps) {
            return false;
        }
        if (direction == 17) {
            if (source.left < rect2.right) {
                return true;
            }
        } else if (direction == 33) {
            if (source.top < rect2.bottom) {
                return true;
            }
        } else if (direction == 66) {
            if (source.right > rect2.left) {
                return true;
            }
        } else if (direction == 130) {
            if (source.bottom > rect2.top) {
                return true;
            }
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        if (direction == 17 || direction == 66) {
            return true;
        }
        // Vertical case with rect2 wholly beyond source. For 33 with source.top 500 and
        // rect1.bottom 450, the gap is 50; rect2.top at 300 gives a far distance of 200, so the
        // result is true.
        int gapInDirection = getGapInDirection(direction, source, rect1);
        int farEdgeDistance;
        if (direction == 17) {
            farEdgeDistance = source.left - rect2.left;
        } else if (direction == 33) {
            farEdgeDistance = source.top - rect2.top;
        } else if (direction == 66) {
            farEdgeDistance = rect2.right - source.right;
        } else if (direction == 130) {
            farEdgeDistance = rect2.bottom - source.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return gapInDirection < Math.max(1, farEdgeDistance);
    }

    /**
     * True when rect2 shares some range with source on the axis across the direction; the
     * comparisons are inclusive, so touching edges count.
     */
    public static boolean isOverlappingInDirection(int direction, Rect source, Rect rect2) {
        if (direction == 17 || direction == 66) {
            return rect2.bottom >= source.top && rect2.top <= source.bottom;
        }
        if (direction == 33 || direction == 130) {
            return rect2.right >= source.left && rect2.left <= source.right;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Ignores null and swallows a failing close, so it can sit in finally blocks without hiding an
     * earlier exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored on close
            }
        }
    }

    /**
     * Copies source from startOffset (inclusive) to endOffset (exclusive) into destination at
     * destinationOffset. Start 2, end 5 and offset 0 copy three elements into destination[0..2].
     * System.arraycopy throws when the range falls outside either array.
     */
    public static final void copyArrayRange(Object[] source, int destinationOffset, Object[] destination, int startOffset, int endOffset) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startOffset, destination, destinationOffset, endOffset - startOffset);
    }

    /**
     * Opens the raw resource and copies it over file, returning copyStreamToFile's result. The
     * stream is closed in finally even when the copy fails.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int resId) {
        InputStream rawResourceStream = null;
        try {
            rawResourceStream = resources.openRawResource(resId);
            return copyStreamToFile(rawResourceStream, file);
        } finally {
            closeQuietly(rawResourceStream);
        }
    }

    /**
     * Overwrites file with the rest of inputStream in 1 KB chunks, returning true at end of stream
     * and false on an IOException. StrictMode is relaxed to allow disk writes on this thread, and
     * the previous policy is restored in finally. The input stream is left open for the caller.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Builds a repeating 2x2 checkerboard of white and grey cells. The tile side is size rounded
     * down to an even number, with a minimum of 8: size 21 gives a 20 px tile with 10 px cells,
     * and size 3 gives 8 px with 4 px cells.
     */
    public static BitmapShader createCheckerboardShader(int size) {
        int tileSize = Math.max(8, (size / 2) * 2);
        Paint paint = createPaintHolder().build();
        Bitmap tileBitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tileBitmap);
        int cellSize = Math.round(tileSize / 2.0f);
        for (int column = 0; column < 2; column++) {
            for (int row = 0; row < 2; row++) {
                // Cells where column + row is even, the top-left and bottom-right, are white.
                if ((column + row) % 2 == 0) {
                    paint.setColor(-1);
                } else {
                    paint.setColor(-3092272);
                }
                canvas.drawRect(column * cellSize, row * cellSize, (column + 1) * cellSize, (row + 1) * cellSize, paint);
            }
        }
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        return new BitmapShader(tileBitmap, tileMode, tileMode);
    }

    /**
     * Only type 1 gets a CutCornerTreatment. Every other type gets a RoundedCornerTreatment.
     */
    public static CornerTreatment createAnimationHolder(int type) {
        return type != 0 ? type != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    /**
     * Converts dp to pixels with the system's display metrics rather than a particular context's,
     * and truncates the result. At density 2.5, 10 dp gives 25 px.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Layout 0 draws the title, a centered icon between two rules, and years, months and days in
     * one row, with hours and minutes in a second row shifted down by translating the canvas. Each
     * drawTextWithSubtitle call receives x and baseline y as its last two arguments.
     */
    public static void drawYmdhmWidget(Context context, Canvas canvas, Paint textPaint, int height, MessageItem item) {
        // Icons from the item's list are preferred. A vector built from the text color is the
        // fallback when the list is null or yields null; the other layouts do the same.
        Drawable icon = item.getIcons() != null ? VectorDrawableCreator.createFromList(context, item.getIcons()) : null;
        if (icon == null) {
            icon = VectorDrawableCreator.createFromVector(item.getColorText(), context);
        }
        String title = item.getContent();
        if (title == null) {
            // Fallback title from a string resource when the item has no content.
            title = context.getString(2131886127);
        }
        int[] remaining = computeRemainingYmd(item.getTime());
        if (height == 8) {
            drawFittedText(context, canvas, textPaint, title, item.getFont(), 60, new Rect(20, 210, 460, 365));
            drawPhotoFrame(canvas, textPaint, icon, 188, 80);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[0]), "Y", item.getSecondaryFont(), item.getFont(), 170, 130);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[1]), "M", item.getSecondaryFont(), item.getFont(), 400, 130);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[2]), "D", item.getSecondaryFont(), item.getFont(), 630, 130);
            // This save pairs with the restore after the branches, which undoes the translation
            // for the caller's later drawing, including the corner mask.
            canvas.save();
            canvas.translate(0.0f, 200.0f);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[3]), "h", item.getSecondaryFont(), item.getFont(), 520, 130);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[4]), "m", item.getSecondaryFont(), item.getFont(), 690, 130);
        } else {
            drawFittedText(context, canvas, textPaint, title, item.getFont(), 100, new Rect(40, 40, 760, 240));
            drawPhotoFrame(canvas, textPaint, icon, 520, 100);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[0]), "Y", item.getSecondaryFont(), item.getFont(), 170, 430);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[1]), "M", item.getSecondaryFont(), item.getFont(), 400, 430);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[2]), "D", item.getSecondaryFont(), item.getFont(), 630, 430);
            canvas.save();
            canvas.translate(0.0f, 250.0f);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[3]), "h", item.getSecondaryFont(), item.getFont(), 300, 430);
            drawTextWithSubtitle(context, canvas, textPaint, LauncherUtils.padTwoDigits(remaining[4]), "m", item.getSecondaryFont(), item.getFont(), 500, 430);
        }
        canvas.restore();
    }

    /**
     * Layout 1 draws a right-aligned title and date label, with the rounded-up day count drawn by
     * ImageUtils.drawDaysLabel. After the title the paint switches to the secondary font, which
     * stays set on the shared paint.
     */
    public static void drawDaysOnlyWidget(Context context, Canvas canvas, Paint textPaint, int height, MessageItem item) {
        String title = item.getContent();
        if (title == null) {
            title = context.getString(2131886127);
        }
        String dateLabel = LauncherUtils.formatDateLabel(context, item.getTime());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Rounded up, so any part of a day counts as a day. For example, 10 minutes ahead gives
        // 1, 24 hours gives 1 and 36 hours gives 2. A target in the past gives 0 or less.
        long days = (item.getTime() - System.currentTimeMillis() + 86399999) / 86400000;
        String daysText = days <= 0 ? "0" : "" + days;
        if (height == 8) {
            textPaint.setTextSize(33.0f);
            textPaint.setAlpha(255);
            canvas.drawText(title, 760.0f, 60.0f, textPaint);
            if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
            }
            ImageUtils.drawDaysLabel(canvas, textPaint, daysText, 30, 345, 90, false, Paint.Align.LEFT);
            // Set again so the date label is anchored on the right at x 760, whatever alignment
            // drawDaysLabel leaves on the paint.
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(29.0f);
            canvas.drawText(dateLabel, 760.0f, 105.0f, textPaint);
            return;
        }
        textPaint.setTextSize(67.0f);
        textPaint.setAlpha(255);
        canvas.drawText(title, 750.0f, 100.0f, textPaint);
        if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
            textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
        }
        ImageUtils.drawDaysLabel(canvas, textPaint, daysText, 50, 736, 160, false, Paint.Align.LEFT);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(59.0f);
        canvas.drawText(dateLabel, 750.0f, 183.0f, textPaint);
    }

    /**
     * Layout 2 draws left-aligned text and a circular avatar outlined by a ring. The diameter is a
     * third of the canvas height: 125 px for 377 (left 31, center 93) and 266 px for 800 (left 53,
     * center 186).
     */
    public static void drawDaysCircleWidget(Context context, Canvas canvas, Paint textPaint, int height, MessageItem item) {
        int left;
        int center;
        float strokeWidth;
        long days = (item.getTime() - System.currentTimeMillis() + 86399999) / 86400000;
        String daysText = days <= 0 ? "0" : "" + days;
        String title = item.getContent();
        if (title == null) {
            title = context.getString(2131886127);
        }
        Bitmap avatar = ImageUtils.loadCircularAvatar(context, item.getAvatar1());
        String dateLabel = LauncherUtils.formatDateLabel(context, item.getTime());
        textPaint.setTextAlign(Paint.Align.LEFT);
        int diameter = canvas.getHeight() / 3;
        if (height == 8) {
            left = diameter / 4;
            center = diameter / 2 + left;
            textPaint.setTextSize(33.0f);
            textPaint.setAlpha(255);
            canvas.drawText(title, left, 200.0f, textPaint);
            if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
            }
            ImageUtils.drawDaysLabel(canvas, textPaint, daysText, left, 345, 90, false, Paint.Align.LEFT);
            textPaint.setTextSize(29.0f);
            canvas.drawText(dateLabel, left, 236.0f, textPaint);
            textPaint.setStyle(Paint.Style.STROKE);
            strokeWidth = 5.0f;
        } else {
            left = diameter / 5;
            center = diameter / 2 + left;
            textPaint.setTextSize(67.0f);
            textPaint.setAlpha(255);
            canvas.drawText(title, left, 400.0f, textPaint);
            if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
            }
            ImageUtils.drawDaysLabel(canvas, textPaint, daysText, left, 736, 160, false, Paint.Align.LEFT);
            textPaint.setTextSize(59.0f);
            canvas.drawText(dateLabel, left, 475.0f, textPaint);
            textPaint.setStyle(Paint.Style.STROKE);
            strokeWidth = 7.0f;
        }
        textPaint.setStrokeWidth(strokeWidth);
        // Alpha 200 makes the outline slightly translucent. Style returns to FILL at the end so
        // later fills are not drawn as outlines.
        textPaint.setAlpha(200);
        ImageUtils.drawBitmapCentered(canvas, diameter, center, center, avatar);
        canvas.drawCircle(center, center, diameter / 2, textPaint);
        textPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Layout 3 draws the title above a white card with a layered shadow, holding a centered number
     * and unit word. The word is 'day' for 0 and 1 and 'days' otherwise.
     */
    public static void drawDaysBadgeWidget(Context context, Canvas canvas, Paint textPaint, int height, MessageItem item) {
        long days = (item.getTime() - System.currentTimeMillis() + 86399999) / 86400000;
        String daysText = days <= 0 ? "0" : "" + days;
        String title = item.getContent();
        if (title == null) {
            title = context.getString(2131886127);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (height == 8) {
            textPaint.setTextSize(33.0f);
            canvas.drawText(title, 400.0f, 47.0f, textPaint);
            // Two translucent rounded rectangles reaching 20 and 10 px below the card form its
            // shadow; the white card is drawn last, on top of them.
            textPaint.setColor(Color.parseColor("#a0eeeeee"));
            canvas.drawRoundRect(new RectF(47.0f, 73.0f, 753.0f, 350.0f), 30.0f, 30.0f, textPaint);
            canvas.drawRoundRect(new RectF(47.0f, 73.0f, 753.0f, 340.0f), 30.0f, 30.0f, textPaint);
            textPaint.setColor(-1);
            canvas.drawRoundRect(new RectF(47.0f, 73.0f, 753.0f, 330.0f), 30.0f, 30.0f, textPaint);
            // Black for the number and unit; the paint keeps this color afterwards.
            textPaint.setColor(-16777216);
            if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
            }
            textPaint.setTextSize(100.0f);
            canvas.drawText(daysText, 400.0f, 208.0f, textPaint);
            textPaint.setTextSize(50.0f);
            if (daysText.equals("0") || daysText.equals("1")) {
                canvas.drawText("day", 400.0f, 288.0f, textPaint);
                return;
            } else {
                canvas.drawText("days", 400.0f, 288.0f, textPaint);
                return;
            }
        }
        textPaint.setTextSize(67.0f);
        canvas.drawText(title, 400.0f, 90.0f, textPaint);
        textPaint.setColor(Color.parseColor("#a0eeeeee"));
        canvas.drawRoundRect(new RectF(90.0f, 140.0f, 710.0f, 730.0f), 50.0f, 50.0f, textPaint);
        canvas.drawRoundRect(new RectF(90.0f, 140.0f, 710.0f, 720.0f), 50.0f, 50.0f, textPaint);
        textPaint.setColor(-1);
        canvas.drawRoundRect(new RectF(90.0f, 140.0f, 710.0f, 710.0f), 50.0f, 50.0f, textPaint);
        textPaint.setColor(-16777216);
        if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
            textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
        }
        textPaint.setTextSize(180.0f);
        canvas.drawText(daysText, 400.0f, 440.0f, textPaint);
        textPaint.setTextSize(80.0f);
        if (daysText.equals("0") || daysText.equals("1")) {
            canvas.drawText("day", 400.0f, 600.0f, textPaint);
        } else {
            canvas.drawText("days", 400.0f, 600.0f, textPaint);
        }
    }

    /**
     * Layout 5 draws a tilted, framed photo beside the title and a day count such as '0 Day', '1
     * Day' or '12 Days'. Any exception stops drawing at that point.
     */
    public static void drawDaysAndTextWidget(Context context, Canvas canvas, Paint textPaint, int height, MessageItem item) {
        String daysText;
        try {
            long days = (item.getTime() - System.currentTimeMillis() + 86399999) / 86400000;
            if (days <= 0) {
                daysText = "0 Day";
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(days).append(days == 1 ? " Day" : " Days");
                daysText = sb.toString();
            }
            String title = item.getContent();
            if (title == null) {
                title = context.getString(2131886127);
            }
            Drawable icon = item.getIcons() != null ? VectorDrawableCreator.createFromList(context, item.getIcons()) : null;
            if (icon == null) {
                icon = VectorDrawableCreator.createFromVector(item.getColorText(), context);
            }
            // loadRoundedBitmap substitutes a grey square when the avatar path is missing or
            // cannot be decoded.
            Bitmap photo = loadRoundedBitmap(item.getAvatar1());
            textPaint.setTextAlign(Paint.Align.LEFT);
            if (height == 8) {
                textPaint.setTextSize(30.0f);
                textPaint.setAlpha(190);
                canvas.drawText(title, 430.0f, 280.0f, textPaint);
                if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                    textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                }
                textPaint.setTextSize(50.0f);
                textPaint.setAlpha(255);
                canvas.drawText(daysText, 430.0f, 344.0f, textPaint);
                icon.setBounds(new Rect(730, 20, 775, 65));
                // Rotates -3 degrees about the top-left corner in the short layout and about (800,
                // 0) in the tall one. Only the photo and its frame are drawn rotated.
                canvas.save();
                canvas.rotate(-3.0f, 0.0f, 0.0f);
                textPaint.setStyle(Paint.Style.FILL);
                // A separate paint with bitmap filtering scales the photo into the frame
                // rectangle, independent of the text paint's alpha.
                canvas.drawBitmap(photo, (Rect) null, new Rect(35, 43, 342, 350), new Paint(2));
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setColor(-1);
                textPaint.setStrokeWidth(10.0f);
                canvas.drawRoundRect(new RectF(35.0f, 43.0f, 342.0f, 350.0f), 60.0f, 60.0f, textPaint);
            } else {
                textPaint.setAlpha(190);
                textPaint.setTextSize(57.0f);
                canvas.drawText(title, 65.0f, 608.0f, textPaint);
                if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                    textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                }
                textPaint.setTextSize(67.0f);
                textPaint.setAlpha(255);
                canvas.drawText(daysText, 65.0f, 704.0f, textPaint);
                icon.setBounds(new Rect(60, 60, 150, 150));
                canvas.save();
                canvas.rotate(-3.0f, 800.0f, 0.0f);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawBitmap(photo, (Rect) null, new Rect(320, 50, 720, 450), new Paint(2));
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setColor(-1);
                textPaint.setStrokeWidth(15.0f);
                canvas.drawRoundRect(new RectF(320.0f, 50.0f, 720.0f, 450.0f), 60.0f, 60.0f, textPaint);
            }
            // Undoes the rotation so the icon, whose bounds were set above, is drawn upright.
            canvas.restore();
            icon.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
        } catch (Exception e) {
            // the widget is left partly drawn
        }
    }

    /**
     * Draws drawable as a height-sized square centered at x 400 and y index, with a horizontal
     * rule on each side, 20 px away from it, in the paint's current color. Height 80 and index 188
     * give bounds 360..440 and rules from 40 to 340 and from 460 to 760.
     */
    public static void drawPhotoFrame(Canvas canvas, Paint paint, Drawable drawable, int index, int height) {
        int half = height / 2;
        drawable.setBounds(new Rect(400 - half, index - half, half + 400, index + half));
        drawable.draw(canvas);
        paint.setStrokeWidth(4.0f);
        float lineY = index;
        canvas.drawLine(40.0f, lineY, 380 - half, lineY, paint);
        canvas.drawLine(half + 420, lineY, 760.0f, lineY, paint);
    }

    /**
     * Draws value in a white rounded square of side height, centered at (centerX, index), with a
     * gradient over its top half. It then draws label below in the paint's original color at text
     * size width, with the label's baseline from NumberFormatUtils.computeOffset.
     */
    public static void drawLabeledUnitBox(int centerX, int index, int height, int width, Context context, Canvas canvas, Paint paint, String value, String label, String labelFont, String valueFont) {
        int color = paint.getColor();
        int half = height / 2;
        RectF rectF = new RectF(centerX - half, index - half, centerX + half, index + half);
        paint.setColor(-1);
        canvas.drawRoundRect(rectF, 20.0f, 20.0f, paint);
        paint.setShader(new LinearGradient(centerX, index, centerX, index - half, new int[]{Color.parseColor("#44aaaaaa"), Color.parseColor("#00ffffff")}, (float[]) null, Shader.TileMode.MIRROR));
        canvas.drawRect(new RectF(centerX - half, index - half, centerX + half, index), paint);
        paint.setShader(null);
        paint.setColor(-16777216);
        if (valueFont != null && !valueFont.isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + valueFont));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(100.0f);
        Rect textBounds = new Rect();
        // Measured at size 100, then scaled so the text height is 60% of the box. An 80 px box
        // with text 70 px tall at size 100 gives 48 / 70 * 100, about 68.6.
        paint.getTextBounds(value, 0, value.length(), textBounds);
        Rect box = new Rect(centerX - half, index - half, centerX + half, index + half);
        paint.setTextSize((box.height() * 0.6f) / textBounds.height() * 100.0f);
        paint.getTextBounds(value, 0, value.length(), textBounds);
        // The baseline is the box center plus half the text height, which centers the glyph bounds
        // vertically.
        canvas.drawText(value, box.exactCenterX(), box.top + (box.height() / 2) + (textBounds.height() / 2), paint);
        // Restores the color saved on entry; the shader was already cleared, so the label is drawn
        // plain.
        paint.setColor(color);
        paint.setTextSize(width);
        if (labelFont != null && !labelFont.isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + labelFont));
        }
        canvas.drawText(label, centerX, NumberFormatUtils.computeOffset(width, 4, 3, index + half), paint);
    }

    /**
     * Centers text horizontally in rect at textSize. Only text longer than 10 characters is
     * rescaled, to fill 90% of the rect's width or height, whichever is tighter. The baseline
     * comes from bounds measured at the starting size.
     */
    public static void drawFittedText(Context context, Canvas canvas, Paint paint, String text, String font, int textSize, Rect rect) {
        if (font != null && !font.isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
        }
        float size = textSize;
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int baseline = rect.top + ((rect.height() + textBounds.height()) / 2);
        if (text.length() > 10) {
            // Rect 440x155 with text 600x45 at size 60 gives min(396 / 600 * 60, 139.5 / 45 * 60)
            // = min(39.6, 186) = 39.6.
            paint.setTextSize(Math.min((rect.width() * 0.9f) / textBounds.width() * size, (rect.height() * 0.9f) / textBounds.height() * size));
        }
        canvas.drawText(text, rect.exactCenterX(), baseline, paint);
    }

    /**
     * Scales text to fill 95% of rect in its tighter dimension, centers it vertically, and anchors
     * it at the rect's left, center or right according to align. The computed size stays on the
     * paint.
     */
    public static void drawAlignedText(Canvas canvas, Paint paint, String text, Paint.Align align, Rect rect) {
        paint.setTextSize(100.0f);
        paint.setTextAlign(align);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Rect 200x72 with text 300x70 at size 100 gives min(190 / 300 * 100, 68.4 / 70 * 100),
        // about min(63.3, 97.7) = 63.3.
        paint.setTextSize(Math.min((rect.width() * 0.95f) / textBounds.width() * 100.0f, (rect.height() * 0.95f) / textBounds.height() * 100.0f));
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Measured again at the new size, so the vertical centering uses the final glyph height.
        int baseline = rect.top + (rect.height() / 2) + (textBounds.height() / 2);
        float x = rect.exactCenterX();
        if (align == Paint.Align.LEFT) {
            x = rect.left;
        } else if (align == Paint.Align.RIGHT) {
            x = rect.right;
        }
        canvas.drawText(text, x, baseline, paint);
    }

    /**
     * Draws value at (x, y) at textSize, then unit right after it at three quarters of that size
     * and alpha 170. Alpha goes back to 255, but the smaller size stays on the paint; textSize 100
     * draws the unit at 75.
     */
    public static void drawValueWithUnit(Context context, Canvas canvas, String value, String unit, String font, int textSize, int x, int y, Paint paint) {
        if (font != null && !font.isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
        }
        float size = textSize;
        paint.setTextSize(size);
        Rect textBounds = new Rect();
        paint.getTextBounds(value, 0, value.length(), textBounds);
        float baseline = y;
        canvas.drawText(value, x, baseline, paint);
        paint.setTextSize((size * 3.0f) / 4.0f);
        paint.setAlpha(170);
        canvas.drawText(unit, textBounds.width() + x, baseline, paint);
        paint.setAlpha(255);
    }

    /**
     * Fits value into a square of side height that starts at x and is centered on index. The label
     * goes in the lower half beside it, from computeOffset(height, 7, 6, x) to x + 2 * height,
     * starting at size width.
     */
    public static void drawLabeledValue(int x, int index, int height, int width, Context context, Canvas canvas, Paint paint, String value, String label, String valueFont, String labelFont) {
        if (valueFont != null && !valueFont.isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + valueFont));
        }
        int half = height / 2;
        drawAlignedText(canvas, paint, value, Paint.Align.CENTER, new Rect(x, index - half, x + height, index + half));
        if (labelFont != null && !labelFont.isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + labelFont));
        }
        drawFittedText(context, canvas, paint, label, labelFont, width, new Rect(NumberFormatUtils.computeOffset(height, 7, 6, x), index, x + (height * 2), index + half));
    }

    /**
     * Draws mainText at size 100, centered at x mainSize on baseline secSize. subText follows at
     * size 40, left-aligned 10 px past mainText's right half and raised toward its top: with a
     * text-bounds top of -72, its baseline is secSize - 62.
     */
    public static void drawTextWithSubtitle(Context context, Canvas canvas, Paint paint, String mainText, String subText, String mainFont, String subFont, int mainSize, int secSize) {
        if (mainFont != null && !mainFont.isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + mainFont));
        }
        paint.setTextSize(100.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect textBounds = new Rect();
        paint.getTextBounds(mainText, 0, mainText.length(), textBounds);
        canvas.drawText(mainText, mainSize, secSize, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        int subX = textBounds.width() / 2 + mainSize + 10;
        int subY = textBounds.top + 10 + secSize;
        paint.setTextSize(40.0f);
        if (subFont != null && !subFont.isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + subFont));
        }
        canvas.drawText(subText, subX, subY, paint);
    }

    /**
     * Renders one widget into an 800 px wide bitmap filled with the item's background image,
     * scaled to fit, or with its three-color gradient. type picks the layout, and any type outside
     * 0 to 11 leaves only the background. The corners are then rounded with a mask.
     */
    public static Bitmap renderWidgetBitmap(Context context, int height, int type, MessageItem item) {
        // layout 8 renders the short 800x377 variant
        int bitmapHeight;
        if (height == 8) {
            bitmapHeight = 377;
        } else {
            bitmapHeight = 800;
        }
        Bitmap bitmap = Bitmap.createBitmap(800, bitmapHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(1);
        Canvas canvas = new Canvas(bitmap);
        // A background path that is null, empty or cannot be decoded falls back to the gradient.
        Bitmap background = (item.getBackgroundImage() == null || item.getBackgroundImage().isEmpty()) ? null : BitmapFactory.decodeFile(item.getBackgroundImage());
        if (background == null) {
            LauncherUtils.drawGradient(canvas, 800, bitmapHeight, item.getColor1(), item.getColor2(), item.getColor3(), paint);
        } else {
            canvas.drawBitmap(background, (Rect) null, new Rect(0, 0, 800, bitmapHeight), null);
        }
        // Text color and primary font start out on the shared paint; each layout changes them from
        // here.
        paint.setColor(item.getColorText());
        if (item.getFont() != null && !item.getFont().isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getFont()));
        }
        switch (type) {
            case 0:
                drawYmdhmWidget(context, canvas, paint, height, item);
                break;
            case 1:
                drawDaysOnlyWidget(context, canvas, paint, height, item);
                break;
            case 2:
                drawDaysCircleWidget(context, canvas, paint, height, item);
                break;
            case 3:
                drawDaysBadgeWidget(context, canvas, paint, height, item);
                break;
            case 4: {
                // Whole seconds split into days, hours and minutes: 90061 s gives 1 Day, 1 Hour
                // and 1 Minute. Units are plural only above 1, so zero reads '0 Day'.
                long seconds = (item.getTime() - System.currentTimeMillis()) / 1000;
                String dayText;
                String hourText;
                String minuteText;
                if (seconds <= 0) {
                    dayText = "0 Day";
                    hourText = "0 Hour";
                    minuteText = "0 Minute";
                } else {
                    long days = seconds / 86400;
                    long rest = seconds % 86400;
                    long hours = rest / 3600;
                    long minutes = rest % 3600 / 60;
                    StringBuilder sb = new StringBuilder();
                    sb.append(days).append(days > 1 ? " Days" : " Day");
                    dayText = sb.toString();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(hours).append(hours > 1 ? " Hours" : " Hour");
                    hourText = sb2.toString();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(minutes).append(minutes > 1 ? " Minutes" : " Minute");
                    minuteText = sb3.toString();
                }
                String title = item.getContent();
                if (title == null) {
                    title = context.getString(2131886127);
                }
                Drawable icon = item.getIcons() != null ? VectorDrawableCreator.createFromList(context, item.getIcons()) : null;
                if (icon == null) {
                    icon = VectorDrawableCreator.createFromVector(item.getColorText(), context);
                }
                paint.setTextAlign(Paint.Align.LEFT);
                if (height == 8) {
                    paint.setTextSize(30.0f);
                    canvas.drawText(title, 35.0f, 50.0f, paint);
                    if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                    }
                    paint.setTextSize(60.0f);
                    // Drawn bottom up: minutes lowest, then hours, then days above them.
                    canvas.drawText(minuteText, 35.0f, 344.0f, paint);
                    canvas.drawText(hourText, 35.0f, 269.0f, paint);
                    canvas.drawText(dayText, 35.0f, 192.0f, paint);
                    icon.setBounds(new Rect(740, 20, 775, 55));
                } else {
                    paint.setTextSize(57.0f);
                    canvas.drawText(title, 65.0f, 94.0f, paint);
                    if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                    }
                    paint.setTextSize(110.0f);
                    canvas.drawText(minuteText, 65.0f, 736.0f, paint);
                    canvas.drawText(hourText, 65.0f, 598.0f, paint);
                    canvas.drawText(dayText, 65.0f, 456.0f, paint);
                    icon.setBounds(new Rect(670, 45, 735, 110));
                }
                icon.draw(canvas);
                break;
            }
            case 5:
                drawDaysAndTextWidget(context, canvas, paint, height, item);
                break;
            case 6: {
                // Each day fills 3.6 degrees of the ring clockwise from the top, so 25 days draw a
                // quarter arc; from 100 days on, a full circle is drawn instead.
                long days = (item.getTime() - System.currentTimeMillis() + 86399999) / 86400000;
                int dayCount = days <= 0 ? 0 : (int) days;
                String title = item.getContent();
                if (title == null) {
                    title = context.getString(2131886127);
                }
                Paint.Align align = Paint.Align.CENTER;
                paint.setTextAlign(align);
                float centerY;
                float radius;
                if (height == 8) {
                    paint.setTextSize(33.0f);
                    canvas.drawText(title, 400.0f, 56.0f, paint);
                    // In the short layout the word is 'Day' for 0 or 1 and 'Days' above that; the
                    // tall layout always writes 'Days'.
                    if (dayCount > 1) {
                        canvas.drawText("Days", 400.0f, 280.0f, paint);
                    } else {
                        canvas.drawText("Day", 400.0f, 280.0f, paint);
                    }
                    if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                    }
                    drawAlignedText(canvas, paint, NumberFormatUtils.format(dayCount, ""), align, new Rect(300, 158, 500, 230));
                    // A translucent dark circle forms the ring's track. The white progress arc
                    // goes over it with round caps and an inner blur.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#40000000"));
                    paint.setStrokeWidth(22.0f);
                    centerY = 216.0f;
                    canvas.drawCircle(400.0f, 216.0f, 120.0f, paint);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setColor(-1);
                    paint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.INNER));
                    // The stroke and blur are reset only inside this check. At 100 days or more,
                    // the paint stays a blurred white stroke for the full ring drawn after the
                    // branches.
                    if (dayCount < 100) {
                        float sweep = (dayCount * 360.0f) / 100.0f;
                        if (sweep > 0.0f) {
                            canvas.drawArc(new RectF(280.0f, 96.0f, 520.0f, 336.0f), -90.0f, sweep, false, paint);
                        }
                        paint.setMaskFilter(null);
                        paint.setStyle(Paint.Style.FILL);
                    }
                    radius = 120.0f;
                } else {
                    paint.setTextSize(67.0f);
                    canvas.drawText(title, 400.0f, 112.0f, paint);
                    canvas.drawText("Days", 400.0f, 552.0f, paint);
                    if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                    }
                    drawAlignedText(canvas, paint, NumberFormatUtils.format(dayCount, ""), align, new Rect(220, 300, 580, 460));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#40000000"));
                    paint.setStrokeWidth(50.0f);
                    centerY = 440.0f;
                    radius = 240.0f;
                    canvas.drawCircle(400.0f, 440.0f, 240.0f, paint);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setColor(-1);
                    paint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.INNER));
                    if (dayCount < 100) {
                        float sweep = (dayCount * 360.0f) / 100.0f;
                        if (sweep > 0.0f) {
                            canvas.drawArc(new RectF(160.0f, 200.0f, 640.0f, 680.0f), -90.0f, sweep, false, paint);
                        }
                        paint.setMaskFilter(null);
                        paint.setStyle(Paint.Style.FILL);
                    }
                }
                // a full ring once the count reaches 100
                if (dayCount >= 100) {
                    canvas.drawCircle(400.0f, centerY, radius, paint);
                }
                // Cleared here so the corner mask that follows is drawn as a plain fill.
                paint.setMaskFilter(null);
                paint.setStyle(Paint.Style.FILL);
                break;
            }
            case 7: {
                // Same split as layout 4, but with bare numbers; each unit is singular only for
                // '0' and '1'.
                long seconds = (item.getTime() - System.currentTimeMillis()) / 1000;
                String dayText;
                String hourText;
                String minuteText;
                if (seconds <= 0) {
                    dayText = "0";
                    hourText = "0";
                    minuteText = "0";
                } else {
                    dayText = "" + seconds / 86400;
                    long rest = seconds % 86400;
                    minuteText = "" + rest % 3600 / 60;
                    hourText = "" + rest / 3600;
                }
                String content = item.getContent();
                String title = content == null ? context.getString(2131886127) : content;
                Drawable icon = item.getIcons() != null ? VectorDrawableCreator.createFromList(context, item.getIcons()) : null;
                if (icon == null) {
                    icon = VectorDrawableCreator.createFromVector(item.getColorText(), context);
                }
                paint.setTextAlign(Paint.Align.LEFT);
                if (height == 8) {
                    drawValueWithUnit(context, canvas, dayText, (dayText.equals("0") || dayText.equals("1")) ? " Day" : " Days", item.getSecondaryFont(), 100, 40, 112, paint);
                    drawValueWithUnit(context, canvas, hourText, (hourText.equals("0") || hourText.equals("1")) ? " Hour" : " Hours", item.getSecondaryFont(), 50, 40, 184, paint);
                    drawValueWithUnit(context, canvas, minuteText, (minuteText.equals("0") || minuteText.equals("1")) ? " Minute" : " Minutes", item.getSecondaryFont(), 50, 232, 184, paint);
                    // Switches back to the primary font for the title, because drawValueWithUnit
                    // left the secondary font on the paint.
                    if (item.getFont() != null && !item.getFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getFont()));
                    }
                    canvas.drawText(title, 40.0f, 336.0f, paint);
                    // Icon alpha is 200 in the short layout. In the tall one it is 110, with the
                    // icon spread over the middle 500 px square behind the text.
                    icon.setAlpha(200);
                    icon.setBounds(new Rect(480, 68, 720, 308));
                } else {
                    drawValueWithUnit(context, canvas, dayText, (dayText.equals("0") || dayText.equals("1")) ? " Day" : " Days", item.getSecondaryFont(), 140, 50, 152, paint);
                    drawValueWithUnit(context, canvas, hourText, (hourText.equals("0") || hourText.equals("1")) ? " Hour" : " Hours", item.getSecondaryFont(), 80, 50, 260, paint);
                    drawValueWithUnit(context, canvas, minuteText, (minuteText.equals("0") || minuteText.equals("1")) ? " Minute" : " Minutes", item.getSecondaryFont(), 80, 50, 368, paint);
                    if (item.getFont() != null && !item.getFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getFont()));
                    }
                    canvas.drawText(title, 50.0f, 752.0f, paint);
                    icon.setAlpha(110);
                    icon.setBounds(new Rect(200, 200, 700, 700));
                }
                icon.draw(canvas);
                break;
            }
            case 8: {
                String content = item.getContent();
                String title = content == null ? context.getString(2131886127) : content;
                // Five boxes, ordered by x from left to right as years, months, days, hours and
                // minutes, though days are drawn first. Labels are plural only above 1.
                int[] remaining = computeRemainingYmd(item.getTime());
                int titleY;
                if (height == 8) {
                    drawLabeledUnitBox(400, 70, 80, 26, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[2]), remaining[2] > 1 ? "days" : "day", item.getFont(), item.getSecondaryFont());
                    drawLabeledUnitBox(280, 70, 80, 26, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[1]), remaining[1] > 1 ? "months" : "month", item.getFont(), item.getSecondaryFont());
                    drawLabeledUnitBox(160, 70, 80, 26, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[0]), remaining[0] > 1 ? "years" : "year", item.getFont(), item.getSecondaryFont());
                    drawLabeledUnitBox(520, 70, 80, 26, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[3]), remaining[3] > 1 ? "hours" : "hour", item.getFont(), item.getSecondaryFont());
                    drawLabeledUnitBox(640, 70, 80, 26, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[4]), remaining[4] > 1 ? "minutes" : "minute", item.getFont(), item.getSecondaryFont());
                    paint.setTextSize(33.0f);
                    titleY = canvas.getHeight() - 30;
                } else {
                    drawLabeledUnitBox(400, 100, 120, 36, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[2]), remaining[2] > 1 ? "days" : "day", item.getFont(), item.getSecondaryFont());
                    drawLabeledUnitBox(250, 100, 120, 36, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[1]), remaining[1] > 1 ? "months" : "month", item.getFont(), item.getSecondaryFont());
                    drawLabeledUnitBox(100, 100, 120, 36, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[0]), remaining[0] > 1 ? "years" : "year", item.getFont(), item.getSecondaryFont());
                    drawLabeledUnitBox(550, 100, 120, 36, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[3]), remaining[3] > 1 ? "hours" : "hour", item.getFont(), item.getSecondaryFont());
                    drawLabeledUnitBox(700, 100, 120, 36, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[4]), remaining[4] > 1 ? "minutes" : "minute", item.getFont(), item.getSecondaryFont());
                    paint.setTextSize(63.0f);
                    titleY = canvas.getHeight() - 40;
                }
                // drawLabeledUnitBox left the alignment at CENTER, so the title is centered on x
                // 400.
                canvas.drawText(title, 400.0f, titleY, paint);
                break;
            }
            case 9: {
                // Layout 9 draws the title at the top, a glowing number fitted into a fixed area,
                // and the unit word and date label near the bottom, with the icon at the bottom
                // right.
                long days = (item.getTime() - System.currentTimeMillis() + 86399999) / 86400000;
                String daysText = days <= 0 ? "0" : com.google.android.gms.ads.identifier.a.j(new StringBuilder(), (int) days, "");
                String title = item.getContent();
                if (title == null) {
                    title = context.getString(2131886127);
                }
                String dateLabel = LauncherUtils.formatDateLabel(context, item.getTime());
                paint.setTextAlign(Paint.Align.LEFT);
                Drawable icon;
                if (item.getIcons() != null) {
                    icon = VectorDrawableCreator.createFromList(context, item.getIcons());
                } else {
                    icon = null;
                }
                if (icon == null) {
                    icon = VectorDrawableCreator.createFromVector(item.getColorText(), context);
                }
                if (height == 8) {
                    icon.setBounds(new Rect(720, canvas.getHeight() - 80, 770, canvas.getHeight() - 30));
                    paint.setTextSize(30.0f);
                    Rect textBounds = new Rect();
                    paint.getTextBounds(title, 0, title.length(), textBounds);
                    canvas.drawText(title, 35.0f, 30 + textBounds.height(), paint);
                    paint.setTextSize(25.0f);
                    // The date label's height stays in textBounds and places the unit word about
                    // 12 px above the label.
                    paint.getTextBounds(dateLabel, 0, dateLabel.length(), textBounds);
                    paint.setAlpha(190);
                    canvas.drawText(dateLabel, 35.0f, canvas.getHeight() - 30, paint);
                    paint.setAlpha(255);
                    if (days > 1) {
                        canvas.drawText("Days", 35.0f, (canvas.getHeight() - 42) - textBounds.height(), paint);
                    } else {
                        canvas.drawText("Day", 35.0f, (canvas.getHeight() - 42) - textBounds.height(), paint);
                    }
                    if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                    }
                    // A SOLID blur mask adds a soft glow around the number; it is cleared after
                    // the branches.
                    paint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.SOLID));
                    paint.setTextSize(100.0f);
                    Rect numberArea = new Rect(35, 100, 700, 260);
                    paint.getTextBounds(daysText, 0, daysText.length(), textBounds);
                    // Fits the number into numberArea the same way drawAlignedText does, but
                    // anchors it at the area's left x with the current LEFT alignment.
                    paint.setTextSize(Math.min((numberArea.width() * 0.95f) / textBounds.width() * 100.0f, (numberArea.height() * 0.95f) / textBounds.height() * 100.0f));
                    paint.getTextBounds(daysText, 0, daysText.length(), textBounds);
                    canvas.drawText(daysText, 35.0f, numberArea.top + (numberArea.height() / 2) + (textBounds.height() / 2), paint);
                } else {
                    icon.setBounds(new Rect(680, canvas.getHeight() - 120, 750, canvas.getHeight() - 50));
                    paint.setTextSize(53.0f);
                    Rect textBounds = new Rect();
                    paint.getTextBounds(title, 0, title.length(), textBounds);
                    canvas.drawText(title, 50.0f, 50 + textBounds.height(), paint);
                    paint.setTextSize(43.0f);
                    paint.getTextBounds(dateLabel, 0, dateLabel.length(), textBounds);
                    paint.setAlpha(190);
                    canvas.drawText(dateLabel, 50.0f, canvas.getHeight() - 40, paint);
                    paint.setAlpha(255);
                    if (days > 1) {
                        canvas.drawText("Days", 50.0f, (canvas.getHeight() - 60) - textBounds.height(), paint);
                    } else {
                        canvas.drawText("Day", 50.0f, (canvas.getHeight() - 60) - textBounds.height(), paint);
                    }
                    if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                    }
                    paint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.SOLID));
                    paint.setTextSize(100.0f);
                    Rect numberArea = new Rect(50, 200, 700, 550);
                    paint.getTextBounds(daysText, 0, daysText.length(), textBounds);
                    paint.setTextSize(Math.min((numberArea.width() * 0.95f) / textBounds.width() * 100.0f, (numberArea.height() * 0.95f) / textBounds.height() * 100.0f));
                    paint.getTextBounds(daysText, 0, daysText.length(), textBounds);
                    canvas.drawText(daysText, 50.0f, numberArea.top + (numberArea.height() / 2) + (textBounds.height() / 2), paint);
                }
                paint.setMaskFilter(null);
                icon.draw(canvas);
                break;
            }
            case 10: {
                // Layout 10: the day count is capped at 99 and shown zero-padded, with a progress
                // bar 440 px wide that starts at x 300.
                long days = (item.getTime() - System.currentTimeMillis() + 86399999) / 86400000;
                int dayCount = days <= 0 ? 0 : (int) days;
                if (dayCount > 99) {
                    dayCount = 99;
                }
                String title = item.getContent();
                if (title == null) {
                    title = context.getString(2131886127);
                }
                String dateLabel = LauncherUtils.formatDateLabel(context, item.getTime());
                if (height == 8) {
                    drawAlignedText(canvas, paint, title, Paint.Align.LEFT, new Rect(35, 25, 765, 80));
                    paint.setAlpha(200);
                    paint.setTextSize(24.0f);
                    canvas.drawText(dateLabel, 35.0f, 120.0f, paint);
                    Rect unitArea = new Rect(170, canvas.getHeight() - 85, 240, canvas.getHeight() - 35);
                    if (days > 1) {
                        drawAlignedText(canvas, paint, "Days", Paint.Align.LEFT, unitArea);
                    } else {
                        drawAlignedText(canvas, paint, "Day", Paint.Align.LEFT, unitArea);
                    }
                    paint.setAlpha(255);
                    if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                    }
                    drawAlignedText(canvas, paint, LauncherUtils.padTwoDigits(dayCount), Paint.Align.LEFT, new Rect(35, canvas.getHeight() - 135, 135, canvas.getHeight() - 35));
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setAlpha(100);
                    canvas.drawRoundRect(new RectF(300.0f, canvas.getHeight() - 55, 740.0f, canvas.getHeight() - 35), 20.0f, 20.0f, paint);
                    if (dayCount > 0) {
                        // The filled width is dayCount percent of 440, but at least 20 px: 50 days
                        // give 220 px, and 1 day gives 4, which is raised to 20.
                        int progressWidth = (dayCount * 440) / 100;
                        if (progressWidth < 20) {
                            progressWidth = 20;
                        }
                        paint.setAlpha(255);
                        canvas.drawRoundRect(new RectF(300.0f, canvas.getHeight() - 55, progressWidth + 300, canvas.getHeight() - 35), 20.0f, 20.0f, paint);
                    }
                } else {
                    drawAlignedText(canvas, paint, title, Paint.Align.LEFT, new Rect(50, 30, 750, 140));
                    paint.setAlpha(200);
                    paint.setTextSize(40.0f);
                    canvas.drawText(dateLabel, 50.0f, 210.0f, paint);
                    Rect unitArea = new Rect(320, canvas.getHeight() - 150, 480, canvas.getHeight() - 50);
                    if (days > 1) {
                        drawAlignedText(canvas, paint, "Days", Paint.Align.LEFT, unitArea);
                    } else {
                        drawAlignedText(canvas, paint, "Day", Paint.Align.LEFT, unitArea);
                    }
                    paint.setAlpha(255);
                    if (item.getSecondaryFont() != null && !item.getSecondaryFont().isEmpty()) {
                        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.getSecondaryFont()));
                    }
                    drawAlignedText(canvas, paint, LauncherUtils.padTwoDigits(dayCount), Paint.Align.LEFT, new Rect(50, canvas.getHeight() - 250, 250, canvas.getHeight() - 50));
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setAlpha(100);
                    canvas.drawRoundRect(new RectF(300.0f, canvas.getHeight() - 210, 740.0f, canvas.getHeight() - 180), 30.0f, 30.0f, paint);
                    if (dayCount > 0) {
                        int progressWidth = (dayCount * 440) / 100;
                        if (progressWidth < 20) {
                            progressWidth = 20;
                        }
                        paint.setAlpha(255);
                        canvas.drawRoundRect(new RectF(300.0f, canvas.getHeight() - 210, progressWidth + 300, canvas.getHeight() - 180), 30.0f, 30.0f, paint);
                    }
                }
                break;
            }
            case 11: {
                // Layout 11 draws a column of five value-and-unit rows for years, months, days,
                // hours and minutes, with the title right-aligned at the bottom and the icon at
                // the top right.
                Drawable icon = item.getIcons() != null ? VectorDrawableCreator.createFromList(context, item.getIcons()) : null;
                if (icon == null) {
                    icon = VectorDrawableCreator.createFromVector(item.getColorText(), context);
                }
                String content = item.getContent();
                String title = content == null ? context.getString(2131886127) : content;
                int[] remaining = computeRemainingYmd(item.getTime());
                String[] units = {"Y", "M", "D", "h", "m"};
                Rect iconBounds;
                if (height == 8) {
                    int rowY = 65;
                    // Rows start at y 65 and step 55 px in the short layout (65, 120, up to 285);
                    // in the tall layout they start at 100 and step 120 px.
                    for (int index = 0; index < remaining.length; index++) {
                        drawLabeledValue(35, rowY, 50, 25, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[index]), units[index], item.getFont(), item.getSecondaryFont());
                        rowY += 55;
                    }
                    drawAlignedText(canvas, paint, title, Paint.Align.RIGHT, new Rect(100, canvas.getHeight() - 85, 765, canvas.getHeight() - 35));
                    iconBounds = new Rect(740, 20, 775, 55);
                } else {
                    int rowY = 100;
                    for (int index = 0; index < remaining.length; index++) {
                        drawLabeledValue(50, rowY, 100, 35, context, canvas, paint, LauncherUtils.padTwoDigits(remaining[index]), units[index], item.getFont(), item.getSecondaryFont());
                        rowY += 120;
                    }
                    drawAlignedText(canvas, paint, title, Paint.Align.RIGHT, new Rect(100, canvas.getHeight() - 115, 750, canvas.getHeight() - 50));
                    iconBounds = new Rect(670, 45, 735, 110);
                }
                icon.setBounds(iconBounds);
                icon.draw(canvas);
                break;
            }
            default:
                break;
        }
        // Full alpha makes the mask solid inside the rounded rectangle, and DST_IN keeps the
        // widget only there, clearing the corners. The radius is 51.2 in the tall layout and 377 /
        // 10 = 37 in the short one, by integer division.
        paint.setAlpha(255);
        Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        float cornerRadius;
        if (height != 8) {
            cornerRadius = 51.2f;
        } else {
            cornerRadius = maskBitmap.getHeight() / 10;
        }
        new Canvas(maskBitmap).drawRoundRect(0.0f, 0.0f, maskBitmap.getWidth(), maskBitmap.getHeight(), cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return bitmap;
    }

    /**
     * Draws a 512x512 battery widget: an avatar inside a ring that shows the charge, a percentage
     * below it, and a flash badge while charging. The level comes from the sticky battery
     * broadcast; with none, 100% and not charging are assumed.
     */
    public static Bitmap renderBatteryWidget(Context context, ChatTheme theme) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        boolean charging;
        int level;
        if (batteryIntent != null) {
            int status = batteryIntent.getIntExtra("status", -1);
            // Statuses 2 and 5 both count as charging. The level is scaled to a percentage, so
            // level 45 on scale 100 gives 45.
            charging = status == 2 || status == 5;
            level = (int) ((float) (batteryIntent.getIntExtra("level", -1) * 100) / batteryIntent.getIntExtra("scale", -1));
        } else {
            level = 100;
            charging = false;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(512, 512, config);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        // While charging, the background is left off this bitmap because the flash cut-out below
        // must leave transparent pixels; the background is drawn underneath later.
        if (!charging) {
            Bitmap background = (theme.getBackgroundImage() == null || theme.getBackgroundImage().isEmpty()) ? null : BitmapFactory.decodeFile(theme.getBackgroundImage());
            if (background != null) {
                canvas.drawBitmap(background, (Rect) null, new Rect(0, 0, 512, 512), null);
            } else {
                LauncherUtils.drawGradient(canvas, 512, 512, theme.getColor1(), theme.getColor2(), theme.getColor3(), paint);
            }
        }
        Bitmap avatarSource;
        Bitmap avatar;
        // The theme avatar is cropped to a circle of half the image's width with SRC_IN. A
        // missing, empty or undecodable path falls back to a bundled phone image drawn 2 px larger
        // on each side.
        if (theme.getAvatar() != null && !theme.getAvatar().isEmpty() && (avatarSource = BitmapFactory.decodeFile(theme.getAvatar())) != null) {
            avatar = Bitmap.createBitmap(avatarSource.getWidth(), avatarSource.getHeight(), config);
            Canvas avatarCanvas = new Canvas(avatar);
            Paint avatarPaint = new Paint();
            Rect rect = new Rect(0, 0, avatarSource.getWidth(), avatarSource.getHeight());
            avatarPaint.setAntiAlias(true);
            avatarCanvas.drawARGB(0, 0, 0, 0);
            avatarPaint.setColor(-12434878);
            avatarCanvas.drawCircle(avatarSource.getWidth() / 2.0f, avatarSource.getHeight() / 2.0f, avatarSource.getWidth() / 2.0f, avatarPaint);
            avatarPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            avatarCanvas.drawBitmap(avatarSource, rect, rect, avatarPaint);
        } else {
            avatar = null;
        }
        Rect avatarBounds;
        if (avatar == null) {
            avatar = LauncherUtils.loadAssetBitmap(context, "image/im_phone.png");
            avatarBounds = new Rect(40, 40, 270, 270);
        } else {
            avatarBounds = new Rect(42, 42, 268, 268);
        }
        canvas.drawBitmap(avatar, (Rect) null, avatarBounds, null);
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        paint.setStrokeWidth(25.0f);
        String levelColor = "#65c466";
        // Below 100%, a grey track circle is drawn, then an arc of level * 3.6 degrees from the
        // top, so 25% gives 90 degrees. The arc color steps at 20, 40 and 78 percent. At exactly
        // 100% a full circle is drawn in the default color.
        if (level != 100) {
            paint.setColor(Color.parseColor("#a9aaae"));
            canvas.drawCircle(155.0f, 155.0f, 102.5f, paint);
            paint.setStyle(style);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            if (level < 20) {
                levelColor = "#ea4e3d";
            } else if (level < 40) {
                levelColor = "#e4ab41";
            } else if (level < 78) {
                levelColor = "#bbe441";
            }
            paint.setColor(Color.parseColor(levelColor));
            Path path = new Path();
            path.arcTo(new RectF(52.5f, 52.5f, 257.5f, 257.5f), -90.0f, (level * 36.0f) / 10.0f, true);
            canvas.drawPath(path, paint);
        } else {
            paint.setColor(Color.parseColor("#65c466"));
            canvas.drawCircle(155.0f, 155.0f, 102.5f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3.0f);
        paint.setColor(theme.getColorText());
        paint.setTextSize(140.0f);
        if (theme.getFont() != null && !theme.getFont().isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + theme.getFont()));
        }
        canvas.drawText(NumberFormatUtils.format(level, "%"), 40.0f, 442.0f, paint);
        paint.setColor(-16777216);
        // The bitmap that is not charging already has its background, so it only needs the
        // rounded-corner mask.
        if (!charging) {
            paint.setAlpha(255);
            Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
            float cornerRadius = maskBitmap.getHeight() / 10.0f;
            new Canvas(maskBitmap).drawRoundRect(0.0f, 0.0f, maskBitmap.getWidth(), maskBitmap.getHeight(), cornerRadius, cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
            paint.setXfermode(null);
            return bitmap;
        }
        // The green flash asset is used at 100%. DST_OUT with the clear image erases the badge
        // area from the widget, and the flash image is then drawn into it.
        Bitmap flashBitmap = LauncherUtils.loadAssetBitmap(context, level < 100 ? "image/im_flash.png" : "image/im_flash_green.png");
        Bitmap flashClearBitmap = LauncherUtils.loadAssetBitmap(context, "image/im_flash_clear.png");
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(flashClearBitmap, (Rect) null, new Rect(135, 35, 175, 75), paint);
        canvas.drawBitmap(flashBitmap, (Rect) null, new Rect(135, 35, 175, 75), null);
        // The charging widget is composited onto a fresh bitmap that holds the background, so the
        // erased area shows the background, and the result is then masked to rounded corners.
        Bitmap result = Bitmap.createBitmap(512, 512, config);
        Canvas resultCanvas = new Canvas(result);
        paint.setXfermode(null);
        Bitmap background = (theme.getBackgroundImage() == null || theme.getBackgroundImage().isEmpty()) ? null : BitmapFactory.decodeFile(theme.getBackgroundImage());
        if (background != null) {
            resultCanvas.drawBitmap(background, (Rect) null, new Rect(0, 0, 512, 512), null);
        } else {
            LauncherUtils.drawGradient(resultCanvas, 512, 512, theme.getColor1(), theme.getColor2(), theme.getColor3(), paint);
        }
        resultCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        paint.setAlpha(255);
        Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        float cornerRadius = maskBitmap.getHeight() / 10.0f;
        new Canvas(maskBitmap).drawRoundRect(0.0f, 0.0f, maskBitmap.getWidth(), maskBitmap.getHeight(), cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        resultCanvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        return result;
    }

    /**
     * Same lookup order as getDrawableOrResource: a resource id through ContextCompat first,
     * then the holder's own value.
     */
    public static ColorStateList getColorStateListAttr(Context context, TintTypedArray attributeHolder, int index) {
        int resourceId;
        TypedArray typedArray = attributeHolder.getWrappedTypeArray();
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return attributeHolder.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateListAttr, but on a plain TypedArray.
     */
    public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, int index) {
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Delegates to AppCompat's shared ResourceManagerInternal instance; getThemedDrawable and
     * getDrawableOrResource both load drawables through it.
     */
    public static Drawable getDrawableFromResource(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}

/*
 * Draws square, wide and agenda calendar cards and analog clock faces into fixed-size ARGB
 * bitmaps, and also holds helpers for fonts, locale, theme attributes, tracing, WebView
 * reflection, color-wheel renderers and Kotlin Result failures. The calendar renderers use the
 * given event list, or load today's events from the calendar provider when it is null. Each one
 * paints a themed background and stacks rows with drawEventItem, whose returned height moves a
 * running y cursor, then switches to drawMoreEventsLabel once space runs out. drawSquareCalendar,
 * drawWideCalendar, drawAgendaWidget and drawWatchFace each reuse one Paint throughout, so helpers
 * inherit and leave behind style, color and alpha. Each of those four ends by drawing an opaque
 * rounded-rectangle or circle mask with DST_IN, which clears every pixel outside the shape. Static
 * fields hold the chosen locale and a reflection cache for the trace check.
 */
package app.watchface2;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.google.android.material.shape.ShapePath;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.provider.CalendarContract;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.webkit.WebView;

import app.calendar.CalendarEvent;
import app.settings2.ViewConfig;
import com.rd.draw.data.Orientation;
import app.theme.CalendarTheme;
import app.theme.ClockTheme;
import app.widget.render.WidgetRenderUtils;

import circles.CircleRenderer;
import circles.SpacedCircleRenderer;

import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import format.NumberFormatUtils;

import scoring.ItemScorer;

import com.rd.animation.type.AnimationType;

import calendarutils.EventComparator;

import loader.ReceiverMenuBase;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class WidgetRenderer {
    /**
     * Set by setLanguage to the locale built from the saved language code; it stays null until a
     * non-empty language is applied.
     */
    public static Locale currentLocale;
    /**
     * Cached value of Trace.TRACE_TAG_APP, read once by reflection in isTracingEnabled and passed
     * to isTagEnabled on each later call.
     */
    public static long traceTag;
    /**
     * Cached reflective handle to Trace.isTagEnabled(long); while it is null, isTracingEnabled
     * first tries the public Trace.isEnabled().
     */
    public static Method isTagEnabledMethod;

    public WidgetRenderer() {
        new ConcurrentHashMap<>();
    }

    public WidgetRenderer(int unused) {
    }

    public abstract List verifyPeer(String hostname, List certificateChain)
            throws SSLPeerUnverifiedException;

    public abstract void setPosition(ShapePath pathTarget, float x, float y);

    public abstract Typeface loadFamilyTypeface(
            Context context, FontFamilyFilesResourceEntry fontFamily, Resources resources, int resourceId);

    public abstract Typeface createFromFontEntries(Context context, FontInfo[] fontFiles, int style);

    /**
     * The weight argument is handed on as the bit flags of selectClosest: bit 1 moves the target
     * weight from 400 to 700, bit 2 asks for italic entries. ItemScorer(1) supplies the weight and
     * italic reading of each FontInfo, and an empty array gives null.
     */
    public FontInfo findBestFontEntry(int weight, FontInfo[] entries) {
        return (FontInfo) WidgetRenderer.selectClosest(entries, weight, new ItemScorer(1));
    }

    /**
     * Empty hooks; subclasses override them when they need to react to binding or reset.
     */
    public void onViewBound(View paramView) { }

    public void onReset() { }

    /**
     * Typeface.createFromFile needs a path, so the stream is first copied into a temporary file.
     * Null comes back when no temp file can be made, when the copy reports failure, or when
     * creation throws a RuntimeException.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream fontInputStream) {
        Typeface result = null;
        File tempFile = WidgetRenderUtils.createTempFontFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (WidgetRenderUtils.copyStreamToFile(fontInputStream, tempFile)) {
                result = Typeface.createFromFile(tempFile.getPath());
            }
        } catch (RuntimeException exception) {
        } finally {
            // Runs on success as well as failure, so the temporary file never outlives the call.
            tempFile.delete();
        }
        return result;
    }

    /**
     * Same temporary-file route as createTypefaceFromStream, but the bytes come from the raw
     * resource fontResourceId.
     */
    public Typeface createTypefaceFromResource(
            Context context, Resources resources, int fontResourceId, String filename, int style) {
        Typeface result = null;
        File tempFile = WidgetRenderUtils.createTempFontFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (WidgetRenderUtils.copyRawResourceToFile(tempFile, resources, fontResourceId)) {
                result = Typeface.createFromFile(tempFile.getPath());
            }
        } catch (RuntimeException exception) {
        } finally {
            tempFile.delete();
        }
        return result;
    }

    /**
     * Score = 2 × |weight − target| + 1 when the item's italic flag differs from the wanted one.
     * Doubling the gap means the style bit only decides between equal weight gaps. Example, flags
     * 0 (target 400, upright): 500 upright scores 200, 300 italic scores 201, so the 500 wins. The
     * strict comparison keeps the first of equal scores; an empty array yields null.
     */
    public static Object selectClosest(Object[] items, int constraint, ItemScorer scorer) {
        int targetValue;
        if ((constraint & 1) == 0) {
            targetValue = 400;
        } else {
            targetValue = 700;
        }
        // Bit 2 sets the wanted italic state; each item's isItalic result is compared against it.
        boolean priorityFirst = (constraint & 2) != 0;
        Object closest = null;
        int minDistance = Integer.MAX_VALUE;
        for (Object item : items) {
            int distance = Math.abs(scorer.getWeight(item) - targetValue) * 2
                    + (scorer.isItalic(item) == priorityFirst ? 0 : 1);
            if (closest == null || minDistance > distance) {
                closest = item;
                minDistance = distance;
            }
        }
        return closest;
    }

    /**
     * An empty code changes nothing. Otherwise the locale goes into currentLocale, is saved under
     * "set_language" so applySavedLanguage can restore it, becomes the JVM default, and is pushed
     * into the context's resources, so strings read from this context afterwards use the new
     * language.
     */
    public static void setLanguage(Context context, String language) {
        if (!language.isEmpty()) {
            currentLocale = new Locale(language);
            AppUtils.getPreferences(context).edit().putString("set_language", language).apply();
            Locale.setDefault(currentLocale);
            Configuration config = new Configuration();
            config.locale = currentLocale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Resolves with resolveRefs set to true, so a reference attribute comes back as its final
     * value; null means the theme does not define themeAttr.
     */
    public static TypedValue resolveThemeAttribute(int themeAttr, Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(themeAttr, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * Returns TypedValue.data of the resolved attribute. A missing attribute throws
     * IllegalArgumentException, and the message names componentName and the attribute's resource
     * name.
     */
    public static int requireThemeValue(Context context, int themeAttr, String componentName) {
        TypedValue result = resolveThemeAttribute(themeAttr, context);
        if (result == null) {
            String msg = String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(themeAttr));
            throw new IllegalArgumentException(msg);
        }
        return result.data;
    }

    /**
     * True only for content URIs whose authority is media; null, other schemes and other
     * authorities all give false.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null
                && "content".equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    /**
     * Draws the overflow line: a 14-pixel rounded bar at x 45 from startY to startY + 40 in a
     * fixed accent color, then the count and a string resource at x 65, with the baseline 36 below
     * startY. It leaves the paint in FILL style with alpha 135, and callers reset the alpha before
     * masking.
     */
    public static void drawMoreEventsLabel(Context context, Canvas canvas, Paint paint, int extraEvents, int startY, CalendarTheme calendarTheme) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(14.0f);
        paint.setColor(Color.parseColor("#9fe1e7"));
        canvas.drawLine(45.0f, startY, 45.0f, startY + 40, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(38.0f);
        paint.setColor(calendarTheme.getColorOther());
        // Called after setColor, because setColor replaces the alpha with the color's own.
        paint.setAlpha(135);
        canvas.drawText(extraEvents + " " + context.getString(2131886459), 65.0f, startY + 36, paint);
    }

    public static int drawEventItem(Context context, Canvas canvas, Paint paint, int startY, CalendarEvent event, int maxTitleLength, CalendarTheme calendarTheme) {
        int eventHeight = event.getAllDay() != 1 ? 110 : 50;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(14.0f);
        paint.setColor(event.getColor());
        canvas.drawLine(45.0f, startY, 45.0f, startY + eventHeight, paint);

        String title = event.getTitle();
        // Null or empty titles fall back to a fixed string resource.
        if (title == null || title.isEmpty()) {
            title = context.getString(2131886432);
        }
        String truncatedTitle = title;
        // Titles over the limit keep maxTitleLength − 2 characters plus "...". With the limit 18,
        // a 25-character title becomes 16 characters plus "...", 19 in all. A title exactly at the
        // limit is left whole.
        if (truncatedTitle.length() > maxTitleLength) {
            truncatedTitle = truncatedTitle.substring(0, maxTitleLength - 2) + "...";
        }

        // The 1-pixel stroke with FILL_AND_STROKE replaces the 14-pixel bar stroke, so the title
        // glyphs are only slightly thickened.
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(43.0f);
        paint.setColor(calendarTheme.getColorOther());
        canvas.drawText(truncatedTitle, 65.0f, startY + 42, paint);

        // Only timed rows get this line. Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE in
        // the default time zone; each goes through LauncherUtils.padTwoDigits, and the two are
        // joined by a colon.
        if (eventHeight == 110) {
            StringBuilder timeText = new StringBuilder();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(event.getStartDate());
            timeText.append(LauncherUtils.padTwoDigits(calendar.get(11))).append(":");
            timeText.append(LauncherUtils.padTwoDigits(calendar.get(12)));

            // The end time is appended only when it is strictly later than the start; an equal or
            // earlier end leaves only the start time.
            if (event.getEndDate() > event.getStartDate()) {
                timeText.append(" - ");
                calendar.setTimeInMillis(event.getEndDate());
                timeText.append(LauncherUtils.padTwoDigits(calendar.get(11))).append(":");
                timeText.append(LauncherUtils.padTwoDigits(calendar.get(12)));
            }

            paint.setTextSize(40.0f);
            paint.setStyle(Paint.Style.FILL);
            // Dims the time line against the title. The alpha stays in the paint after the method
            // returns.
            paint.setAlpha(135);
            canvas.drawText(timeText.toString(), 65.0f, startY + 102, paint);
        }
        return eventHeight;
    }

    /**
     * Collects today's events from the calendar provider, sorted with EventComparator.INSTANCE. On
     * API 23 and later, without READ_CALENDAR (checkSelfPermission not returning
     * PERMISSION_GRANTED, which is 0), the list is empty and no query runs. A null cursor also
     * gives an empty list.
     */
    public static ArrayList loadTodayEvents(Context context) {
        ArrayList events = new ArrayList();
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") != 0) {
            return events;
        }
        Calendar calendar = Calendar.getInstance();
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. Seconds and milliseconds keep their current
        // values, so the window starts within the first minute of today.
        calendar.set(11, 0);
        calendar.set(12, 0);
        long startMillis = calendar.getTimeInMillis();
        // Field 14 is MILLISECOND. 86,300,000 ms is 23 h 58 min 20 s, so the upper bound falls
        // shortly before the next midnight.
        calendar.add(14, 86300000);
        // The projection order fixes the column indexes 0 to 5 that are read in the loop below.
        Cursor cursor = context.getContentResolver().query(
                CalendarContract.Events.CONTENT_URI,
                new String[]{"title", "description", "dtstart", "dtend", "allDay", "displayColor"},
                com.google.android.gms.ads.identifier.a.m("(( dtstart >= ", " ) AND ( dtstart <= ", startMillis)
                        .append(calendar.getTimeInMillis()).append(" ))").toString(),
                null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The cursor starts before the first row. The count check above ensures the
                // do-while body has a row to read.
                cursor.moveToFirst();
                do {
                    String title = cursor.getString(0);
                    String description = cursor.getString(1);
                    long dtStart = cursor.getLong(2);
                    long dtEnd = cursor.getLong(3);
                    int allDay = cursor.getInt(4);
                    int color = cursor.getInt(5);
                    // All-day events are always kept. Timed events are kept only when they have
                    // not started yet, so one already under way is dropped.
                    if (allDay == 1 || dtStart >= System.currentTimeMillis()) {
                        events.add(new CalendarEvent(title, description, dtStart, dtEnd, allDay, color));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        if (events.size() > 0) {
            Collections.sort(events, EventComparator.INSTANCE);
        }
        return events;
    }

    /**
     * Wraps invocationHandler in a dynamic proxy that implements serviceClass, which
     * Proxy.newProxyInstance requires to be an interface, using this class's loader. A null
     * handler returns null and no proxy is built.
     */
    public static Object createProxy(Class<?> serviceClass, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return serviceClass.cast(Proxy.newProxyInstance(
                WidgetRenderer.class.getClassLoader(), new Class<?>[]{serviceClass}, invocationHandler));
    }

    /**
     * While no reflective method is cached, the public Trace.isEnabled() is tried first. Where it
     * is missing, the NoSuchMethodError or NoClassDefFoundError is swallowed and the reflective
     * route runs. That route stores TRACE_TAG_APP and isTagEnabled in the static fields, so later
     * calls go straight to reflection.
     */
    public static boolean isTracingEnabled() {
        boolean enabled = false;
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError exception) {
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            enabled = ((Boolean) isTagEnabledMethod.invoke(null, traceTag)).booleanValue();
        } catch (Exception ex) {
            // An InvocationTargetException means isTagEnabled itself threw, so its cause is
            // rethrown, wrapped when it is checked. Any other reflection failure is only logged
            // and the method returns false.
            if (ex instanceof InvocationTargetException) {
                Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", ex);
        }
        return enabled;
    }

    /**
     * Restores the language saved by setLanguage. With none saved, the current default locale is
     * applied to the resources again so they match Locale.getDefault().
     */
    public static void applySavedLanguage(Context context) {
        String language = AppUtils.getPreferences(context).getString("set_language", "");
        if (language.isEmpty()) {
            Configuration config = new Configuration();
            Locale defaultLocale = Locale.getDefault();
            Locale.setDefault(defaultLocale);
            config.locale = defaultLocale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } else {
            setLanguage(context, language);
        }
    }

    /**
     * PathInterpolator takes floats, so the two cubic Bézier control points are narrowed from
     * double; the curve runs from (0,0) to (1,1) through them.
     */
    public static PathInterpolator createPathInterpolator(double controlX1, double controlY1, double controlX2, double controlY2) {
        return new PathInterpolator((float) controlX1, (float) controlY1, (float) controlX2, (float) controlY2);
    }

    public static InvocationHandler createWebViewFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        // From API 28 the WebView loader comes from WebView itself. Earlier, it is taken from the
        // provider factory returned by the hidden WebView.getFactory, and any reflection failure
        // there becomes a RuntimeException.
        if (Build.VERSION.SDK_INT >= 28) {
            classLoader = WebView.getWebViewClassLoader();
        } else {
            Object factory;
            try {
                java.lang.reflect.Method method = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
                method.setAccessible(true);
                factory = method.invoke(null, new Object[0]);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            classLoader = factory.getClass().getClassLoader();
        }
        // Loaded with initialize set to false from the chosen loader. A missing class or method
        // surfaces as the declared ClassNotFoundException or NoSuchMethodException, and the static
        // factory's result is cast to InvocationHandler.
        Class<?> factoryClass = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false, classLoader);
        java.lang.reflect.Method method2 = factoryClass.getDeclaredMethod("createWebViewProviderFactory", new Class<?>[0]);
        return (InvocationHandler) method2.invoke(null, new Object[0]);
    }

    /**
     * Maps the wheel type to a renderer by its enum ordinal: 0 gives a SpacedCircleRenderer with
     * spacing 1.2, 1 gives a CircleRenderer, and any other ordinal throws
     * IllegalArgumentException. Each renderer gets its own freshly built paint and a new 3-element
     * hsv array.
     */
    public static ColorWheelRenderer createWheelPainter(int wheelType) {
        int type = ColorPickerView.WHEEL_TYPE.indexOf(wheelType).ordinal();
        if (type != 0) {
            if (type != 1) {
                throw new IllegalArgumentException("wrong WHEEL_TYPE");
            }
            CircleRenderer circleRenderer = new CircleRenderer();
            circleRenderer.paint = WidgetRenderUtils.createPaintHolder().build();
            circleRenderer.hsv = new float[3];
            return circleRenderer;
        }
        SpacedCircleRenderer spacedRenderer = new SpacedCircleRenderer();
        spacedRenderer.paint = WidgetRenderUtils.createPaintHolder().build();
        spacedRenderer.hsv = new float[3];
        spacedRenderer.spacing = 1.2f;
        return spacedRenderer;
    }

    public static String getWeekdayName(Context context, Calendar calendar) {
        // Field 7 is DAY_OF_WEEK (1 is Sunday, 7 is Saturday). Values 1, 2, 3, 5, 6 and 7 each
        // pick their own string; 4 takes the final branch, as would any unexpected value.
        int day = calendar.get(7);
        int weekdayResource;
        if (day == 1) weekdayResource = 2131886526;
        else if (day == 2) weekdayResource = 2131886392;
        else if (day == 3) weekdayResource = 2131886542;
        else if (day == 5) weekdayResource = 2131886531;
        else if (day == 6) weekdayResource = 2131886292;
        else if (day == 7) weekdayResource = 2131886496;
        else weekdayResource = 2131886565;
        return context.getString(weekdayResource);
    }

    /**
     * month is a Calendar.MONTH value, 0 being January. Values 0 to 10 map to their own strings,
     * and every other value, 11 included, takes the default branch.
     */
    public static String getMonthName(int month, Context context) {
        int monthName;
        switch (month) {
            case 0:  monthName = 2131886297; break;
            case 1:  monthName = 2131886296; break;
            case 2:  monthName = 2131886300; break;
            case 3:  monthName = 2131886293; break;
            case 4:  monthName = 2131886301; break;
            case 5:  monthName = 2131886299; break;
            case 6:  monthName = 2131886298; break;
            case 7:  monthName = 2131886294; break;
            case 8:  monthName = 2131886304; break;
            case 9:  monthName = 2131886303; break;
            case 10: monthName = 2131886302; break;
            default: monthName = 2131886295; break;
        }
        return context.getResources().getString(monthName);
    }

    /**
     * Draws only a second hand and hub on a transparent 800 × 800 bitmap; Paint(1) turns on
     * anti-aliasing.
     */
    public static Bitmap createClockBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(13.333333f);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        // Adds 0.3 s and turns 6° per second. At 15 s the hand sits at 15.3 × 6 = 91.8°, just past
        // 3 o'clock.
        float progress = Calendar.getInstance().get(Calendar.SECOND) + 0.3f;
        canvas.rotate(progress * 6.0f, canvas.getWidth() / 2, canvas.getHeight() / 2);
        // The line starts 38.4 px below the center, giving a short tail, and ends at y 72 near the
        // top edge.
        canvas.drawLine(400.0f, 438.4f, 400.0f, 72.0f, paint);
        canvas.restore();
        // The hub is a 12.8-radius circle in the hand color with a 6.22-radius white dot on top
        // (-1 is 0xFFFFFFFF).
        canvas.drawCircle(400.0f, 400.0f, 12.8f, paint);
        paint.setColor(-1);
        canvas.drawCircle(400.0f, 400.0f, 6.2222223f, paint);
        return bitmap;
    }

    /**
     * With no theme the canvas is filled with one fixed color. With a theme, its background image
     * file is decoded and stretched to width × height. When the path is null or empty, or the file
     * does not decode, the theme's three colors go to LauncherUtils.drawGradient.
     */
    public static void drawBackground(Canvas canvas, int width, int height, Paint paint, CalendarTheme theme) {
        if (theme != null) {
            Bitmap backgroundBitmap = null;
            if (theme.getBackgroundImage() != null && !theme.getBackgroundImage().isEmpty()) {
                backgroundBitmap = BitmapFactory.decodeFile(theme.getBackgroundImage());
            }
            if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, width, height), null);
            } else {
                LauncherUtils.drawGradient(canvas, width, height,
                        theme.getColor1(), theme.getColor2(), theme.getColor3(), paint);
            }
        } else {
            canvas.drawColor(Color.parseColor("#eeffffff"));
        }
    }

    /**
     * A font asset under fonts/ is loaded only when the theme names one; otherwise the paint keeps
     * its typeface. The text is centered: the day number at (600, 415) and the day name at (400,
     * 240) on the 800-pixel face.
     */
    public static void drawDateText(Context context, Canvas canvas, Paint paint, int dayOfMonth, String dayName, ClockTheme clockTheme) {
        if (clockTheme.getFont() != null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + clockTheme.getFont());
            paint.setTypeface(typeface);
        }
        paint.setColor(clockTheme.getColorOther());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(65.0f);
        canvas.drawText("" + dayOfMonth, 600.0f, 415.0f, paint);
        canvas.drawText(dayName, 400.0f, 240.0f, paint);
    }

    /**
     * Draws both hands about the center of an 800 × 800 canvas with a soft shadow, then the hub.
     * The second rotate adds to the first, so the hour hand ends at (hour × 60 + minute) / 2
     * degrees in total. Example 3:30: the minute hand turns 180°, then 105 − 180 = −75° more, 105°
     * in total. Hour 15 gives 465°, the same angle, so 24-hour input works.
     */
    public static void drawClockHands(Canvas canvas, Paint paint, int hour, int minute) {
        paint.setShadowLayer(10.0f, 0.0f, 0.0f, Color.parseColor("#55000000"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(-1);
        paint.setStrokeWidth(6.0f);

        canvas.save();
        canvas.rotate(minute * 6, canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawLine(400.0f, 400.0f, 400.0f, 340.0f, paint);
        // Each hand is a stem from the center to y 340 plus a 22-pixel-wide rounded bar; the
        // minute bar reaches y 80, the hour bar only y 180.
        canvas.drawRoundRect(new RectF(389.0f, 80.0f, 411.0f, 340.0f), 11.0f, 11.0f, paint);

        // Integer division drops half degrees: at 3:31 the total is 931 / 2 = 465, not 465.5.
        canvas.rotate((hour * 60 + minute) / 2 - minute * 6, canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawLine(400.0f, 400.0f, 400.0f, 340.0f, paint);
        canvas.drawRoundRect(new RectF(389.0f, 180.0f, 411.0f, 340.0f), 11.0f, 11.0f, paint);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        // The shadow is cleared so the hub is drawn without one. The paint is left white, in FILL
        // style and without a shadow.
        paint.clearShadowLayer();
        canvas.drawCircle(400.0f, 400.0f, 25.0f, paint);
    }

    /**
     * A null config gives 0. The inner orientation tests match the outer one, so a HORIZONTAL
     * config returns computeItemPosition plus pageIndex, and any other orientation returns
     * computeItemPosition plus pageCount.
     */
    public static int measureItem(ViewConfig config, int index) {
        if (config == null) return 0;

        int result;
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            if (config.getOrientation() == Orientation.HORIZONTAL) {
                result = computeItemPosition(config, index);
            } else {
                result = config.rowCount;
                if (config.getAlignment() == AnimationType.DROP) {
                    result *= 3;
                }
            }
            return result + config.pageIndex;
        } else {
            if (config.getOrientation() == Orientation.HORIZONTAL) {
                result = config.rowCount;
                if (config.getAlignment() == AnimationType.DROP) {
                    result *= 3;
                }
            } else {
                result = computeItemPosition(config, index);
            }
            return result + config.pageCount;
        }
    }

    /**
     * Each slot starts barThickness + gap / 2 after the previous end and ends replaceInset +
     * barThickness + gap / 2 after its start. Example, maxLines 3, rowCount 4, dockSize 10,
     * columnCount 6: starts are 9, 33 and 57, so index 1 returns 33. An index outside 0 to
     * maxLines − 1 gets the end, 72, or 80 when alignment is DROP.
     */
    public static int computeItemPosition(ViewConfig config, int index) {
        int visibleCount = config.maxLines;
        int barThickness = config.rowCount;
        int gap = config.dockSize;
        int replaceInset = config.columnCount;
        int position = 0;
        for (int i = 0; i < visibleCount; i++) {
            // gap / 2 is integer division, so an odd gap loses a pixel in each half.
            int start = position + barThickness + gap / 2;
            if (index == i) {
                return start;
            }
            position = start + replaceInset + barThickness + gap / 2;
        }
        if (config.getAlignment() == AnimationType.DROP) {
            position += barThickness * 2;
        }
        return position;
    }

    /**
     * Draws the 512 × 512 card: the upper-case weekday at the top, the day number large below it,
     * then at most two events or a two-line empty message. Only when eventsList is null are the
     * events loaded here, and any exception from that load becomes an empty list.
     */
    public static Bitmap drawSquareCalendar(Context context, ArrayList eventsList, CalendarTheme calendarTheme) {
        Calendar calendar = Calendar.getInstance();
        String todayLabel = getWeekdayName(context, calendar).toUpperCase();
        // Field 5 is DAY_OF_MONTH.
        String dayString = "" + calendar.get(5);
        ArrayList<CalendarEvent> events;
        if (eventsList == null) {
            try {
                events = loadTodayEvents(context);
            } catch (Exception ex) {
                events = new ArrayList<>();
            }
        } else {
            events = eventsList;
        }
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        if (calendarTheme.getFont() != null && !calendarTheme.getFont().isEmpty()) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + calendarTheme.getFont());
            paint.setTypeface(typeface);
        }
        drawBackground(canvas, 512, 512, paint, calendarTheme);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(0.7f);
        paint.setColor(calendarTheme.getColorToday());
        paint.setTextSize(43.0f);
        canvas.drawText(todayLabel, 45.0f, 90.0f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(calendarTheme.getColorOther());
        paint.setTextSize(113.0f);
        canvas.drawText(dayString, 45.0f, 200.0f, paint);

        if (events.size() == 0) {
            paint.setTextSize(43.0f);
            paint.setColor(calendarTheme.getColorOther());
            paint.setAlpha(135);
            canvas.drawText(context.getString(2131886437), 45.0f, 350.0f, paint);
            canvas.drawText(context.getString(2131886539).toLowerCase(), 45.0f, 400.0f, paint);
        } else {
            // Rows start at y 270. After the first row y is 270 + 50 + 20 = 340 when that event is
            // all-day, or 270 + 110 + 20 = 400 when it is timed, so currentY == 340 below means
            // the first event was all-day.
            int currentY = 270;
            for (int index = 0; index < events.size(); index++) {
                if (index == 0) {
                    currentY += drawEventItem(context, canvas, paint, currentY, events.get(index), 18, calendarTheme) + 20;
                } else {
                    boolean isAllDay = events.get(index).getAllDay() == 1;
                    // Two all-day rows fit: the second is drawn 10 lower at y 350, y becomes 340 +
                    // 50 + 40 = 430, and the label there counts the rest, e.g. 5 events give 3
                    // more.
                    if (currentY == 340 && isAllDay) {
                        currentY += drawEventItem(context, canvas, paint, currentY + 10, events.get(index), 18, calendarTheme) + 40;
                        // With just these two events there is nothing more to count.
                        if (events.size() > 2) {
                            drawMoreEventsLabel(context, canvas, paint, events.size() - 2, currentY, calendarTheme);
                        }
                        break;
                    }
                    // Otherwise no further event is drawn. The label counts every event after the
                    // first, and is drawn once.
                    drawMoreEventsLabel(context, canvas, paint, events.size() - 1, currentY + 30, calendarTheme);
                    break;
                }
            }
        }
        // Alpha goes back to 255 so the mask is fully opaque. With the 135 left by the text,
        // DST_IN would leave the whole card partly transparent.
        paint.setAlpha(255);
        // Clip the widget to rounded corners
        Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        // 512 / 10 in integer math gives a corner radius of 51.
        float blur = maskBitmap.getHeight() / 10;
        new Canvas(maskBitmap).drawRoundRect(0.0f, 0.0f, maskBitmap.getWidth(), maskBitmap.getHeight(), blur, blur, paint);
        // DST_IN keeps the card's pixels only where the mask has alpha, so the corners outside the
        // rounded rectangle become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return bitmap;
    }

    /**
     * Draws a 1107 × 512 card with the event list on the left and a month grid from x 595 on the
     * right. Exceptions from loadTodayEvents reach the caller.
     */
    public static Bitmap drawWideCalendar(Context context, ArrayList eventsList, CalendarTheme calendarTheme) {
        ArrayList<CalendarEvent> events = eventsList == null ? loadTodayEvents(context) : eventsList;
        Bitmap bitmap = Bitmap.createBitmap(1107, 512, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        drawBackground(canvas, 1107, 512, paint, calendarTheme);
        if (calendarTheme.getFont() != null && !calendarTheme.getFont().isEmpty()) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + calendarTheme.getFont());
            paint.setTypeface(typeface);
        }

        if (events.size() == 0) {
            paint.setTextSize(43.0f);
            paint.setColor(calendarTheme.getColorOther());
            paint.setAlpha(135);
            canvas.drawText(context.getString(2131886437), 45.0f, 256.0f, paint);
            canvas.drawText(context.getString(2131886539).toLowerCase(), 45.0f, 305.0f, paint);
        } else {
            // Rows start at y 40 and advance by height + 23 (73 for all-day, 133 for timed). Once
            // y passes 330, the next timed event is replaced by a label counting it and all after
            // it, while all-day events are still drawn. Example, four timed events: 40, 173, 306,
            // 439, so the fourth becomes a label reading 1 at y 439.
            int currentY = 40;
            for (int index = 0; index < events.size(); index++) {
                CalendarEvent event;
                if (currentY > 330) {
                    if (events.get(index).getAllDay() != 1) {
                        drawMoreEventsLabel(context, canvas, paint, events.size() - index, currentY, calendarTheme);
                        break;
                    }
                    event = events.get(index);
                } else {
                    event = events.get(index);
                }
                currentY += drawEventItem(context, canvas, paint, currentY, event, 18, calendarTheme) + 23;
            }
        }

        Calendar calendar = Calendar.getInstance();
        paint.setColor(calendarTheme.getColorToday());
        paint.setTextSize(43.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(0.7f);
        // Field 2 is MONTH; the name starts at x 595, the grid's left edge.
        canvas.drawText(getMonthName(calendar.get(2), context).toUpperCase(), 595, 90.0f, paint);
        paint.setTextSize(36.0f);

        int rows;
        int boxHeight;
        int currentDay = calendar.get(5);
        int monthIndex = calendar.get(2);
        // Moves the calendar to the 1st, so firstDayOfWeek and the grid walk start there; from
        // here on calendar no longer holds today.
        calendar.set(5, 1);
        int firstDayOfWeek = calendar.get(7);
        // Rows count the weekday-initial row as well. The week rows follow from the blanks before
        // the 1st (Monday-first, so Sunday sits in column 6) plus the days of the month: up to 28
        // cells take 4 week rows (a 28-day February starting on a Monday), over 35 take 6 (6
        // blanks plus 30 days is 36 cells), everything else 5. Box height shrinks as rows grow so
        // the grid keeps about the same height.
        int monthCells = (firstDayOfWeek + 5) % 7 + calendar.getActualMaximum(5);
        if (monthCells <= 28) {
            rows = 5;
            boxHeight = 72;
        } else if (monthCells > 35) {
            rows = 7;
            boxHeight = 56;
        } else {
            rows = 6;
            boxHeight = 63;
        }

        // Month grid: a row of weekday initials, then the days in Monday-first columns
        int weekCount = 0;
        // Covers rows × 7 cells, the initials row included.
        int gridLimit = rows * 7;
        boolean started = false;
        for (int cellIndex = 0; cellIndex < gridLimit; cellIndex++) {
            // The color is set again for every cell because a highlighted today cell leaves the
            // paint white.
            paint.setColor(calendarTheme.getColorOther());
            // Columns run from Monday (0) to Sunday (6); 5 and 6 are the weekend and are drawn at
            // alpha 135.
            int columnIndex = cellIndex % 7;
            if (columnIndex == 5 || columnIndex == 6) {
                paint.setAlpha(135);
            } else {
                paint.setAlpha(255);
            }
            // weekCount becomes 1 on the first cell, so row 1 holds the initials and later rows
            // hold weeks. Text y is boxHeight × weekCount + 90, e.g. the last row of a 7-row month
            // sits at 56 × 7 + 90 = 482.
            if (columnIndex == 0) {
                weekCount++;
            }
            int topPadding = boxHeight * weekCount;
            int textY = topPadding + 90;
            int boxX = columnIndex * 72;
            int leftPadding = 595 + boxX;
            String dayText;
            boolean highlightToday = false;
            // In the first row cellIndex equals the column, and cells 5 and 6 both print S.
            if (weekCount == 1) {
                if (cellIndex == 0) {
                    dayText = "M";
                } else if (cellIndex == 1) {
                    dayText = "T";
                } else if (cellIndex == 2) {
                    dayText = "W";
                } else if (cellIndex == 3) {
                    dayText = "T";
                } else if (cellIndex == 4) {
                    dayText = "F";
                } else {
                    dayText = "S";
                }
            } else {
                dayText = "";
                if (!started) {
                    // Converts the column to a Calendar.DAY_OF_WEEK value (Monday 2 to Saturday 7,
                    // Sunday 1). Cells stay blank until this matches the weekday of the 1st; that
                    // cell prints 1 and starts the count.
                    int weekdayConstant = columnIndex == 0
                            ? 2
                            : (columnIndex == 1
                            ? 3
                            : (columnIndex == 2
                            ? 4
                            : (columnIndex == 3
                            ? 5
                            : (columnIndex == 4 ? 6 : (columnIndex == 5 ? 7 : 1)))));
                    if (firstDayOfWeek == weekdayConstant) {
                        int currentDate = calendar.get(5);
                        highlightToday = currentDate == currentDay;
                        dayText = "" + currentDate;
                        calendar.add(5, 1);
                        started = true;
                    }
                } else if (monthIndex == calendar.get(2)) {
                    int currentDate = calendar.get(5);
                    highlightToday = currentDate == currentDay;
                    dayText = "" + currentDate;
                    calendar.add(5, 1);
                }
            }

            if (!dayText.isEmpty()) {
                if (highlightToday) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(calendarTheme.getColorToday());
                    // The today circle is centered at column x + 615, 12 px above the text
                    // baseline, with radius 34; the number inside is then drawn white.
                    canvas.drawCircle(boxX + 615, topPadding + 78, 34.0f, paint);
                    paint.setColor(-1);
                }
                // Single-character text starts at column x + 605 and two-digit days 10 px further
                // left at x + 595.
                int drawX = dayText.length() == 1 ? boxX + 605 : leftPadding;
                canvas.drawText(dayText, drawX, textY, paint);
            }
        }

        paint.setAlpha(255);
        Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        // Same corner mask as drawSquareCalendar; the radius is a tenth of the 512 height, so 51
        // again.
        float maskRadius = maskBitmap.getHeight() / 10;
        new Canvas(maskBitmap).drawRoundRect(0.0f, 0.0f, maskBitmap.getWidth(), maskBitmap.getHeight(), maskRadius, maskRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return bitmap;
    }

    /**
     * Draws an 800 × 800 agenda: a header of weekday, day and month in the today color, then
     * events with titles cut at 27 characters. Exceptions from loadTodayEvents reach the caller.
     */
    public static Bitmap drawAgendaWidget(Context context, ArrayList eventsList, CalendarTheme calendarTheme) {
        Calendar calendar = Calendar.getInstance();
        String headerText = getWeekdayName(context, calendar) + ", "
                + calendar.get(5) + " " + getMonthName(calendar.get(2), context);
        ArrayList<CalendarEvent> events = eventsList == null ? loadTodayEvents(context) : eventsList;

        Bitmap bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        drawBackground(canvas, 800, 800, paint, calendarTheme);
        if (calendarTheme.getFont() != null && !calendarTheme.getFont().isEmpty()) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + calendarTheme.getFont());
            paint.setTypeface(typeface);
        }
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(0.7f);
        paint.setColor(calendarTheme.getColorToday());
        paint.setTextSize(45.0f);
        canvas.drawText(headerText, 45.0f, 90.0f, paint);

        if (events.size() != 0) {
            // Rows start at y 140 and advance by height + 32 (82 for all-day, 142 for timed). From
            // y 630 on, the next timed event is replaced by a label counting it and the rest,
            // while all-day events are still drawn. Example, timed events only: 140, 282, 424,
            // 566, 708, so from the fifth event on the rest go to the label.
            int currentY = 140;
            for (int index = 0; index < events.size(); index++) {
                if (currentY >= 630 && events.get(index).getAllDay() != 1) {
                    drawMoreEventsLabel(context, canvas, paint, events.size() - index, currentY, calendarTheme);
                    break;
                }
                currentY += drawEventItem(context, canvas, paint, currentY, events.get(index), 27, calendarTheme) + 32;
            }
        } else {
            // With no events, one centered dimmed message is drawn at (400, 420).
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(43.0f);
            paint.setColor(calendarTheme.getColorOther());
            paint.setAlpha(135);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(context.getString(2131886438), 400.0f, 420.0f, paint);
        }

        paint.setAlpha(255);
        Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        // A fixed corner radius of 51.2 on the 800-pixel bitmap.
        new Canvas(maskBitmap).drawRoundRect(0.0f, 0.0f, maskBitmap.getWidth(), maskBitmap.getHeight(), 51.2f, 51.2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return bitmap;
    }

    /**
     * Draws the 800 × 800 face chosen by faceMode at the current time, then clips it to a rounded
     * square (radius 80) or a full circle, as clockTheme.isCircle() says. Modes 2, 3 and 5 show
     * only date text and draw no hands, and an unknown mode leaves just the theme background.
     */
    public static Bitmap drawWatchFace(Context context, int faceMode, ClockTheme clockTheme) {
        Paint paint;
        Bitmap bitmap;
        Bitmap bitmap2;
        Bitmap maskBitmap;
        int[] colors;
        Calendar calendar = Calendar.getInstance();
        // Fields 11, 12, 7 and 5 are HOUR_OF_DAY, MINUTE, DAY_OF_WEEK and DAY_OF_MONTH.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        String dayName = LauncherUtils.getDayName(calendar.get(7), context);
        int dayOfMonth = calendar.get(5);
        bitmap2 = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        paint = new Paint(1);
        Canvas canvas = new Canvas(bitmap2);
        // These faces paint their own full background
        if (faceMode != 7 && faceMode != 8 && faceMode != 9 && faceMode != 11 && faceMode != 13 && faceMode != 14) {
            bitmap = null;
            if (clockTheme.getBackgroundImage() != null && !clockTheme.getBackgroundImage().isEmpty()) {
                bitmap = BitmapFactory.decodeFile(clockTheme.getBackgroundImage());
            }
            if (bitmap == null) {
                LauncherUtils.drawGradient(canvas, 800, 800, clockTheme.getColor1(), clockTheme.getColor2(), clockTheme.getColor3(), paint);
            } else {
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, 800, 800), null);
            }
        }
        int strokeWidth;
        int tickCount;
        int digitCount;
        switch (faceMode) {
            case 0: {
                paint.setColor(clockTheme.getColorText());
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                canvas.save();
                // 60 ticks, one per 6°, each rotated about the center. Every fifth is 15 px wide
                // from y 40 to 80, the others 8 px wide from y 40 to 60, and restore undoes the
                // full turn.
                tickCount = 0;
                while (tickCount < 60) {
                    if (tickCount % 5 == 0) {
                        paint.setStrokeWidth(15.0f);
                        strokeWidth = 80;
                    } else {
                        paint.setStrokeWidth(8.0f);
                        strokeWidth = 60;
                    }
                    canvas.drawLine(400.0f, 40.0f, 400.0f, strokeWidth, paint);
                    canvas.rotate(6.0f, canvas.getWidth() / 2, canvas.getHeight() / 2);
                    tickCount++;
                }
                canvas.restore();
                drawClockHands(canvas, paint, hour, minute);
                break;
            }
            case 1: {
                paint.setColor(clockTheme.getColorText());
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(15.0f);
                canvas.save();
                tickCount = 0;
                // Only the 12 ticks at every fifth step are drawn, all 15 px wide from y 40 to 80.
                while (tickCount < 60) {
                    if (tickCount % 5 == 0) {
                        canvas.drawLine(400.0f, 40.0f, 400.0f, 80.0f, paint);
                    }
                    canvas.rotate(6.0f, canvas.getWidth() / 2, canvas.getHeight() / 2);
                    tickCount++;
                }
                canvas.save();
                drawClockHands(canvas, paint, hour, minute);
                break;
            }
            case 2:
            case 3:
                // Modes 2 and 3 both draw only the date through drawDateText.
                drawDateText(context, canvas, paint, dayOfMonth, dayName, clockTheme);
                break;
            case 4: {
                paint.setColor(clockTheme.getColorText());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(80.0f);
                if (clockTheme.getFont() != null) {
                    paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + clockTheme.getFont()));
                }
                canvas.save();
                Rect rect = new Rect();
                // The cumulative 30° turn puts numeral n at n × 30°, e.g. 3 at 90°. The rotation
                // by −30 × n about (400, text height / 2 + 40), near the numeral's middle, keeps
                // each one upright, and the matching +30 × n restores the frame for the next step.
                digitCount = 1;
                while (digitCount < 13) {
                    String digit = NumberFormatUtils.format(digitCount, "");
                    canvas.rotate(30.0f, canvas.getWidth() / 2, canvas.getHeight() / 2);
                    paint.getTextBounds(digit, 0, digit.length(), rect);
                    int textRadius = rect.height() + 40;
                    canvas.rotate((-30 * digitCount), 400.0f, (rect.height() / 2) + 40);
                    canvas.drawText(digit, 400.0f, textRadius, paint);
                    canvas.rotate((30 * digitCount), 400.0f, (rect.height() / 2) + 40);
                    digitCount++;
                }
                canvas.restore();
                drawClockHands(canvas, paint, hour, minute);
                break;
            }
            case 5:
                if (clockTheme.getFont() != null) {
                    paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + clockTheme.getFont()));
                }
                paint.setColor(clockTheme.getColorOther());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(65.0f);
                canvas.drawText("" + dayOfMonth, 600.0f, 415.0f, paint);
                // The day number goes right at x 600 and the day name left at x 200, both on
                // baseline 415, unlike drawDateText.
                canvas.drawText(dayName, 200.0f, 415.0f, paint);
                break;
            case 6: {
                paint.setColor(clockTheme.getColorText());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(350.0f);
                if (clockTheme.getFont() != null) {
                    paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + clockTheme.getFont()));
                }
                Rect rect = new Rect();
                // Only the four cardinal numerals, at size 350: 12 hangs 40 px below the top by
                // its measured height, 6 sits on y 760, and 3 and 9 are centered on y 400 by half
                // their height.
                paint.getTextBounds("12", 0, 2, rect);
                canvas.drawText("12", 400.0f, rect.height() + 40, paint);
                canvas.drawText("6", 400.0f, 760.0f, paint);
                paint.getTextBounds("3", 0, 1, rect);
                canvas.drawText("3", 650.0f, (rect.height() / 2) + 400, paint);
                paint.getTextBounds("9", 0, 1, rect);
                canvas.drawText("9", 150.0f, (rect.height() / 2) + 400, paint);
                drawClockHands(canvas, paint, hour, minute);
                break;
            }
            case 7:
                // Each rectangle runs from x = i × 800 / 6 to the right edge, and later ones paint
                // over earlier ones, so stripe i is about 133.3 px wide starting at i × 133.3.
                colors = new int[6];
                colors[0] = Color.parseColor("#dc456f");
                colors[1] = Color.parseColor("#e89353");
                colors[2] = Color.parseColor("#e0d15f");
                colors[3] = Color.parseColor("#86d59b");
                colors[4] = Color.parseColor("#0267e3");
                colors[5] = Color.parseColor("#6517e7");
                for (tickCount = 0; tickCount < colors.length; tickCount++) {
                    paint.setColor(colors[tickCount]);
                    canvas.drawRect((tickCount * 800.0f) / colors.length, 0.0f, 800.0f, 800.0f, paint);
                }
                drawClockHands(canvas, paint, hour, minute);
                break;
            case 8:
                // The same six colors as mode 7, stacked top to bottom.
                colors = new int[6];
                colors[0] = Color.parseColor("#dc456f");
                colors[1] = Color.parseColor("#e89353");
                colors[2] = Color.parseColor("#e0d15f");
                colors[3] = Color.parseColor("#86d59b");
                colors[4] = Color.parseColor("#0267e3");
                colors[5] = Color.parseColor("#6517e7");
                for (tickCount = 0; tickCount < colors.length; tickCount++) {
                    paint.setColor(colors[tickCount]);
                    canvas.drawRect(0.0f, (tickCount * 800.0f) / colors.length, 800.0f, 800.0f, paint);
                }
                drawClockHands(canvas, paint, hour, minute);
                break;
            case 9:
                // The last color repeats the first so the sweep has no seam. SweepGradient starts
                // at 3 o'clock, and rotating by minute × 6 − 90 puts that start under the minute
                // hand: at 15 min the turn is 0°, pointing at 3.
                paint.setShader(new SweepGradient(400.0f, 400.0f, new int[]{Color.parseColor("#dc456f"), Color.parseColor("#e89353"), Color.parseColor("#e0d15f"), Color.parseColor("#86d59b"), Color.parseColor("#0267e3"), Color.parseColor("#6517e7"), Color.parseColor("#dc456f")}, null));
                canvas.save();
                canvas.rotate((minute * 6) - 90, canvas.getWidth() / 2, canvas.getHeight() / 2);
                canvas.drawPaint(paint);
                canvas.restore();
                paint.setShader(null);
                drawClockHands(canvas, paint, hour, minute);
                break;
            case 10:
                drawClockHands(canvas, paint, hour, minute);
                break;
            case 11: {
                int theme1 = clockTheme.getColor1();
                // A color1 of -1 is replaced by a fixed default color.
                if (theme1 == -1) {
                    theme1 = Color.parseColor("#249CEC");
                }
                // The same color at alpha 150. The stops give a fade from full to translucent over
                // the first quarter, a flat translucent second quarter, a hard step back to full
                // at one half, another fade to 0.75, then translucent to the end.
                int diagonalColor = Color.argb(150, Color.red(theme1), Color.green(theme1), Color.blue(theme1));
                paint.setShader(new SweepGradient(400.0f, 400.0f, new int[]{theme1, diagonalColor, diagonalColor, theme1, diagonalColor}, new float[]{0.0f, 0.25f, 0.5f, 0.5f, 0.75f}));
                canvas.drawColor(-1);
                canvas.save();
                canvas.rotate((minute * 6) - 90, canvas.getWidth() / 2, canvas.getHeight() / 2);
                canvas.drawPaint(paint);
                canvas.restore();
                paint.setShader(null);
                drawClockHands(canvas, paint, hour, minute);
                break;
            }
            case 12: {
                paint.setShader(new LinearGradient(0.0f, 0.0f, 800.0f, 800.0f, new int[]{Color.parseColor("#dc456f"), Color.parseColor("#e89353"), Color.parseColor("#e0d15f"), Color.parseColor("#86d59b"), Color.parseColor("#0267e3"), Color.parseColor("#6517e7")}, null, Shader.TileMode.REPEAT));
                Rect faceRect = new Rect(0, 0, 800, 800);
                String dayNumber = NumberFormatUtils.format(dayOfMonth, "");
                paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/LeoRoundedPro-Extrabold.otf"));
                paint.setTextSize(100.0f);
                paint.setTextAlign(Paint.Align.CENTER);
                Rect digitBounds = new Rect();
                paint.getTextBounds(dayNumber, 0, dayNumber.length(), digitBounds);
                // Scale the text so the number fills 95% of the face
                float scaledTextSize = Math.min((faceRect.width() * 0.95f) / digitBounds.width() * 100.0f, (faceRect.height() * 0.95f) / digitBounds.height() * 100.0f);
                paint.setTextSize(scaledTextSize);
                paint.getTextBounds(dayNumber, 0, dayNumber.length(), digitBounds);
                // The bounds are measured again at the new size. A baseline at 400 plus half the
                // height centers the number vertically, and CENTER alignment centers it
                // horizontally.
                canvas.drawText(dayNumber, faceRect.exactCenterX(), (digitBounds.height() / 2) + 400, paint);
                paint.setShader(null);
                drawClockHands(canvas, paint, hour, minute);
                break;
            }
            case 13: {
                int theme1 = clockTheme.getColor1();
                if (theme1 == -1) {
                    theme1 = Color.parseColor("#dc456f");
                }
                // A radial fade from theme1 at the center to fully transparent (0) at radius 400,
                // clamped beyond.
                paint.setShader(new RadialGradient(400.0f, 400.0f, 400.0f, new int[]{theme1, 0}, null, Shader.TileMode.CLAMP));
                canvas.drawPaint(paint);
                paint.setShader(null);
                drawClockHands(canvas, paint, hour, minute);
                break;
            }
            case 14: {
                int theme1 = clockTheme.getColor1();
                if (theme1 == -1) {
                    theme1 = Color.parseColor("#dc456f");
                }
                paint.setColor(theme1);
                paint.setAlpha(60);
                paint.setStyle(Paint.Style.FILL);
                canvas.save();
                // Eight translucent circles of radius 200, centered 200 px above the middle. The
                // rotations add up, landing at 0°, 45°, 135°, 270°, 90°, 315°, 225° and 180°, each
                // of the eight 45° positions once.
                for (int petalIndex = 0; petalIndex < 8; petalIndex++) {
                    canvas.rotate(petalIndex * 45, 400.0f, 400.0f);
                    canvas.drawCircle(400.0f, 200.0f, 200.0f, paint);
                }
                canvas.restore();
                paint.setColor(255);
                drawClockHands(canvas, paint, hour, minute);
                break;
            }
            default:
                break;
        }
        // Every mode leaves the paint in FILL style with no shader, and alpha is set to 255 below,
        // so the mask shape is fully opaque for DST_IN.
        maskBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas maskCanvas = new Canvas(maskBitmap);
        paint.setAlpha(255);
        if (!clockTheme.isCircle()) {
            maskCanvas.drawRoundRect(0.0f, 0.0f, (float) bitmap2.getWidth(), (float) bitmap2.getHeight(), 80.0f, 80.0f, paint);
        } else {
            maskCanvas.drawCircle(400.0f, 400.0f, 400.0f, paint);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return bitmap2;
    }

    // Lets a checked Throwable be thrown without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        // The cast to the erased type variable T does nothing at run time, so any Throwable is
        // thrown unchanged, and the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) exception;
    }

    /**
     * A Kotlin Result Failure rethrows its stored exception as it is; any other value, null
     * included, returns normally.
     */
    public static final void throwIfFailure(Object result) {
        if (result instanceof Failure) {
            throw sneakyThrow(((Failure) result).exception);
        }
    }

    /**
     * checkNotNullParameter throws NullPointerException for a null throwable. Otherwise the
     * throwable is wrapped in the Failure form that throwIfFailure recognises.
     */
    public static final Failure createFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "exception");
        return new Failure(throwable);
    }
}

/*
 * Static helpers that mostly draw a clock widget into a bitmap, plus small platform and font-file
 * utilities. The widget path starts in j, which reads the current time, paints a background, picks
 * one of eight layouts and then rounds the corners of the result. j calls g for every text run, e
 * for boxed tiles and f for a battery badge, and all three reuse the one Paint that j creates, so
 * typeface, alpha and transfer mode carry over from call to call. The remaining methods do
 * separate jobs: resource closing, colour blending, an accessibility check, reading emoji metadata
 * from a font buffer, saving a JPEG, and PopupWindow and ViewGroup calls with reflective fallbacks
 * for older API levels. Those fallbacks cache their reflective lookups in the static fields
 * declared below.
 */
package com.bumptech.glide;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.PopupWindow;

import timezone.CityZone;
import androidx.core.graphics.ColorUtils;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;
import app.watchface2.WidgetRenderer;
import format.NumberFormatUtils;
import app.theme.TimeTheme;
import view.ViewHelperB;

import com.google.android.gms.location.LocationRequest;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.WeakHashMap;

public abstract class e_2 {
    public static boolean a_4;
    public static Method b;
    public static boolean c;
    public static Field d;
    /**
     * setWindowLayoutType found by reflection for API levels below 23; null when the lookup failed
     * or has not run yet.
     */
    public static Method e;
    /**
     * Set once the lookup for e has run, whether or not it succeeded, so a failed lookup is not
     * repeated.
     */
    public static boolean f;
    /**
     * The PopupWindow overlap-anchor field found by reflection for API levels below 23; null when
     * unavailable.
     */
    public static Field g_3;
    /**
     * Set once the lookup for g_3 has run, so the reflective lookup happens at most once per
     * process.
     */
    public static boolean h;
    /**
     * Starts true and turns false after the first NoSuchMethodError from suppressLayout, after
     * which t stops trying on old API levels.
     */
    public static boolean i = true;

    /**
     * Attaches exception to th as a suppressed exception, but skips the case where both are the
     * same object, since a throwable cannot suppress itself.
     */
    public static void a(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (th != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(th, exception);
        }
    }

    /**
     * Closes closeable in the way a try-with-resources block does. With no primary error, an
     * exception thrown by close propagates. With a primary error th, a failure in close is added
     * to th as suppressed, so the original error stays the one the caller sees. A null closeable
     * is ignored.
     */
    public static final void b(Closeable closeable, Throwable th) throws IOException {
        if (closeable != null) {
            if (th == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable exception) {
                a(th, exception);
            }
        }
    }

    /**
     * Draws one tile: an opaque black rounded box, the text centred in it, then a white gloss over
     * the lower half of the box.
     */
    public static void e(Context context, Canvas canvas, Paint paint, String text, int textSize, int color, String font, float left, float top, float width, float height) {
        float right = left + width;
        float bottom = top + height;
        RectF rectF = new RectF(left, top, right, bottom);
        // The vertical midline of the box. It is used both as the text's centre line and as the
        // top of the gloss rectangle.
        float middle = (height / 2.0f) + top;
        RectF rectF2 = new RectF(left, middle, right, bottom);
        paint.setColor(-16777216);
        canvas.drawRoundRect(rectF, 15.0f, 15.0f, paint);
        paint.setTextSize(textSize);
        float descent = paint.descent();
        // Subtracting half of ascent plus descent from the midline places the glyphs' visual
        // centre on it, because ascent is negative and descent positive. The text size is set
        // first so that these metrics match the size g then draws with.
        g(context, text, canvas, paint, (width / 2.0f) + left, middle - ((paint.ascent() + descent) / 2.0f), textSize, Color.alpha(color), color, font, Paint.Align.CENTER);
        // The gradient runs from the box's top to its bottom, from a half-transparent white to
        // fully transparent, but only the lower half is filled. The paint still carries the alpha
        // that g set from color, and that alpha scales the gloss.
        paint.setShader(new LinearGradient(left, top, left, bottom, new int[]{Color.parseColor("#84ffffff"), Color.parseColor("#00ffffff")}, (float[]) null, Shader.TileMode.MIRROR));
        canvas.drawRect(rectF2, paint);
        // The shader is cleared so later drawing with this shared paint is not tinted by the
        // gradient.
        paint.setShader(null);
    }

    /**
     * Draws a pin image with the battery percentage centred on it. The text uses whatever colour
     * and alpha the paint already carries.
     */
    public static void f(Context context, Canvas canvas, Paint paint, int x, int y, int width, int widgetSize, TimeTheme timeTheme) {
        // Image height is width × 266 / 486 with integer division. For width 140 that is 37240 /
        // 486 = 76, so the pin covers y to y + 76.
        int scaledWidth = width * 266;
        canvas.drawBitmap(LauncherUtils.loadAssetBitmap(context, "image/ic_pin.png"), (Rect) null, new Rect(x, y, x + width, scaledWidth / 486 + y), (Paint) null);

        // Registering a null receiver for the sticky battery broadcast only returns the last
        // battery intent; nothing stays registered.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int level;
        if (batteryIntent != null) {
            // Percentage is level × 100 / scale. For example, level 150 and scale 200 give 75.
            // When both extras are missing, the -1 defaults divide to 100.
            level = (int) ((float) (batteryIntent.getIntExtra("level", -1) * 100) / batteryIntent.getIntExtra("scale", -1));
        } else {
            level = 100;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (timeTheme.getFont() != null && !timeTheme.getFont().isEmpty()) {
            // The typeface set here stays on the shared paint, so later g calls that pass a null
            // font draw with it.
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + timeTheme.getFont()));
        }
        // Size code 8 is the compact widget and gets the smaller text.
        paint.setTextSize(widgetSize != 8 ? 48.0f : 34.0f);
        // For x = 45 and width = 140, the text centre is (int)(34.6 + 70) = 104.
        int textX = (int) ((x / 1.3f) + (width / 2));
        // Dividing by 972, twice 486, gives half of the image height. For width 140 that is 37240
        // / 972 = 38, so the text centre is y + 38.
        float textTop = scaledWidth / 972 + y;
        float descent = paint.descent();
        // A full battery shows a bare "100"; any other value gets a percent sign.
        canvas.drawText(level != 100 ? level + "%" : level + "", textX, (int) (textTop - ((paint.ascent() + descent) / 2.0f)), paint);
        paint.setShader(null);
    }

    /**
     * Draws one text run on the shared paint. A null or empty text draws nothing and leaves the
     * paint unchanged. A null align or font keeps the paint's current alignment or typeface. Alpha
     * is applied after the colour, so it replaces the colour's own alpha.
     */
    public static void g(Context context, String text, Canvas canvas, Paint paint, float x, float y, int textSize, int alpha, int color, String font, Paint.Align align) {
        if (text == null || text.isEmpty()) {
            return;
        }
        paint.setColor(color);
        if (align != null) {
            paint.setTextAlign(align);
        }
        paint.setTextSize(textSize);
        paint.setAlpha(alpha);
        if (font != null) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/".concat(font)));
        }
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Returns a bitmap for any drawable. A BitmapDrawable's own bitmap is returned as it is rather
     * than copied.
     */
    public static Bitmap h(Drawable drawable) {
        Bitmap bitmapCreateBitmap;
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as plain colour drawables, are rendered into a
        // 1×1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmapCreateBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmapCreateBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        // This changes the drawable's bounds as a side effect. Callers that share the drawable
        // will see the new bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmapCreateBitmap;
    }

    /**
     * Renders the clock widget bitmap. The height argument is a size code, not pixels: 8 means a
     * compact 800×370 bitmap and any other value means 800×800. layoutType selects one of the
     * switch cases 0 to 7; any other value leaves only the background. All positions below are
     * pixel coordinates in that 800-wide bitmap.
     */
    public static Bitmap j(Context context, int height, int layoutType, TimeTheme timeTheme) {
        CityZone cityZone = timeTheme.getTimeShow();
        Calendar calendar = Calendar.getInstance();
        String cityName;
        if (cityZone != null) {
            cityName = cityZone.cityName;
            // Layout 7 keeps the device's own time zone even when a city is set, while every other
            // layout shows the city's time. The city name is kept either way.
            if (layoutType != 7) {
                calendar.setTimeZone(TimeZone.getTimeZone(cityZone.timeZone));
            }
        } else {
            cityName = null;
        }
        // The 12-hour field counts noon and midnight as 0; the clock shows them as 12.
        int hour12 = calendar.get(10) == 0 ? 12 : calendar.get(10);
        // With the 24-hour preference off (it defaults to on), the 12-hour value is used.
        int hour = AppUtils.getPreferences(context).getBoolean("time_format_24h", true) ? calendar.get(11) : hour12;
        int minute = calendar.get(12);
        int dayOfWeek = calendar.get(7);
        LocationRequest locationRequest = LauncherUtils.locationRequest;
        Resources resources;
        int dayNameId;
        // Calendar day-of-week values run from 1 (Sunday) to 7 (Saturday). Sunday falls through to
        // the default branch.
        switch (dayOfWeek) {
            case 2:
                resources = context.getResources();
                dayNameId = R.string.monday;
                break;
            case 3:
                resources = context.getResources();
                dayNameId = R.string.tuesday;
                break;
            case 4:
                resources = context.getResources();
                dayNameId = R.string.wednesday;
                break;
            case 5:
                resources = context.getResources();
                dayNameId = R.string.thursday;
                break;
            case 6:
                resources = context.getResources();
                dayNameId = R.string.friday;
                break;
            case 7:
                resources = context.getResources();
                dayNameId = R.string.saturday;
                break;
            default:
                resources = context.getResources();
                dayNameId = R.string.sunday;
                break;
        }
        String dayName = resources.getString(dayNameId);
        // Calendar months are zero-based; LauncherUtils.getMonthName is passed that raw value.
        String monthName = LauncherUtils.getMonthName(calendar.get(2), context);
        int dayOfMonth = calendar.get(5);
        int bitmapHeight = height == 8 ? 370 : 800;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(800, bitmapHeight, config);
        Paint paint = new Paint(1);
        Canvas canvas = new Canvas(bitmap);
        // A background path that is empty or fails to decode falls back to the theme's
        // three-colour gradient.
        Bitmap background = (timeTheme.getBackgroundImage() == null || timeTheme.getBackgroundImage().isEmpty()) ? null : BitmapFactory.decodeFile(timeTheme.getBackgroundImage());
        if (background == null) {
            LauncherUtils.drawGradient(canvas, 800, bitmapHeight, timeTheme.getColor1(), timeTheme.getColor2(), timeTheme.getColor3(), paint);
        } else {
            // The background image is stretched to fill the whole bitmap, whatever its aspect
            // ratio.
            canvas.drawBitmap(background, (Rect) null, new Rect(0, 0, 800, bitmapHeight), (Paint) null);
        }
        switch (layoutType) {
            case 0: {
                String dateText;
                float dateX;
                float dateY;
                int dateSize;
                if (height != 8) {
                    // The battery badge sits in the top-left corner, next to the right-aligned
                    // hour and minute that fill the widget.
                    f(context, canvas, paint, 45, 45, 140, height, timeTheme);
                    String hourText = NumberFormatUtils.format(hour, "");
                    int textColor = timeTheme.getColorText();
                    String font = timeTheme.getFont();
                    Paint.Align align = Paint.Align.RIGHT;
                    // Alpha 100 makes the large hour and minute digits partly transparent over the
                    // background.
                    g(context, hourText, canvas, paint, 780.0f, 375.0f, 400, 100, textColor, font, align);
                    g(context, NumberFormatUtils.format(minute, ""), canvas, paint, 780.0f, 715.0f, 400, 100, timeTheme.getColorText(), timeTheme.getFont(), align);
                    g(context, dayName, canvas, paint, 20.0f, 645.0f, 130, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.LEFT);
                    dateText = monthName + " " + dayOfMonth;
                    dateX = 20.0f;
                    dateY = 745.0f;
                    dateSize = 70;
                } else {
                    f(context, canvas, paint, 30, 30, 100, height, timeTheme);
                    // The compact form puts hour and minute on one "h:mm" line instead of stacking
                    // them.
                    g(context, hour + ":" + LauncherUtils.padTwoDigits(minute), canvas, paint, 780.0f, 280.0f, 250, 100, timeTheme.getColorText(), timeTheme.getFont(), Paint.Align.RIGHT);
                    g(context, dayName, canvas, paint, 30.0f, 285.0f, 90, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.LEFT);
                    dateText = monthName + " " + dayOfMonth;
                    dateX = 30.0f;
                    dateY = 350.0f;
                    dateSize = 45;
                }
                g(context, dateText, canvas, paint, dateX, dateY, dateSize, 255, timeTheme.getColorText(), timeTheme.getFont(), Paint.Align.LEFT);
                break;
            }
            case 1: {
                String sign = "";
                String weekdayName = LauncherUtils.getDayName(calendar.get(7), context);
                // Offset of the widget's time zone from the device's time zone, in milliseconds
                int offset = calendar.getTimeZone().getRawOffset() - TimeZone.getDefault().getRawOffset();
                String timeText = hour + ":" + LauncherUtils.padTwoDigits(minute);
                StringBuilder builder = new StringBuilder("GTM ");
                // The sign is taken off first so that the hour and minute division works on a
                // positive value. For -3:00, offset becomes 10800000 and the label becomes "GTM
                // -3".
                if (offset < 0) {
                    offset *= -1;
                    sign = "-";
                }
                int offsetHours = offset / 3600000;
                int offsetMinutes = offset % 3600000 / 60000;
                // The minutes part is added only when it is non-zero, so whole-hour offsets show
                // just the hour count.
                String zoneText = builder.append(offsetMinutes == 0 ? sign + offsetHours : sign + offsetHours + ":" + offsetMinutes).toString();
                String dateText = monthName + ", " + dayOfMonth;
                float dateY;
                int dateSize;
                if (height != 8) {
                    g(context, timeText, canvas, paint, 400.0f, 507.0f, 260, 255, timeTheme.getColorText(), timeTheme.getFont(), Paint.Align.CENTER);
                    g(context, zoneText, canvas, paint, 30.0f, 100.0f, 60, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.LEFT);
                    g(context, weekdayName, canvas, paint, 770.0f, 100.0f, 60, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.RIGHT);
                    dateY = 755.0f;
                    dateSize = 60;
                } else {
                    g(context, timeText, canvas, paint, 400.0f, 280.0f, 250, 255, timeTheme.getColorText(), timeTheme.getFont(), Paint.Align.CENTER);
                    g(context, zoneText, canvas, paint, 30.0f, 60.0f, 45, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.LEFT);
                    g(context, weekdayName, canvas, paint, 770.0f, 60.0f, 45, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.RIGHT);
                    dateY = 350.0f;
                    dateSize = 45;
                }
                g(context, dateText, canvas, paint, 400.0f, dateY, dateSize, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.CENTER);
                break;
            }
            case 2: {
                String weekdayName = LauncherUtils.getDayName(calendar.get(7), context);
                String timeText = hour + ":" + LauncherUtils.padTwoDigits(minute);
                String dateText = weekdayName + ", " + monthName + " " + dayOfMonth;
                float dateX;
                float dateY;
                int dateSize;
                if (height != 8) {
                    int textColor = timeTheme.getColorText();
                    String font = timeTheme.getFont();
                    Paint.Align align = Paint.Align.LEFT;
                    g(context, timeText, canvas, paint, 50.0f, 720.0f, 190, 255, textColor, font, align);
                    // When a city is shown, the date moves below it and is drawn smaller.
                    if (cityName != null) {
                        g(context, cityName, canvas, paint, 50.0f, 120.0f, 60, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), align);
                        dateX = 50.0f;
                        dateY = 185.0f;
                        dateSize = 40;
                    } else {
                        dateX = 50.0f;
                        dateY = 120.0f;
                        dateSize = 60;
                    }
                } else {
                    int textColor = timeTheme.getColorText();
                    String font = timeTheme.getFont();
                    Paint.Align align = Paint.Align.LEFT;
                    g(context, timeText, canvas, paint, 30.0f, 330.0f, 120, 255, textColor, font, align);
                    if (cityName != null) {
                        g(context, cityName, canvas, paint, 30.0f, 70.0f, 50, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), align);
                        dateX = 30.0f;
                        dateY = 120.0f;
                        dateSize = 35;
                    } else {
                        dateX = 30.0f;
                        dateY = 80.0f;
                        dateSize = 50;
                    }
                }
                g(context, dateText, canvas, paint, dateX, dateY, dateSize, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.LEFT);
                break;
            }
            case 3: {
                // Translucent white cards for the hour and minute. The cards are drawn before g
                // changes the paint colour to the text colour.
                paint.setColor(Color.parseColor("#44ffffff"));
                RectF hourRect;
                float centerY;
                int textSize;
                RectF minuteRect;
                if (height != 8) {
                    hourRect = new RectF(40.0f, 230.0f, 380.0f, 570.0f);
                    minuteRect = new RectF(420.0f, 230.0f, 760.0f, 570.0f);
                    float top = hourRect.top;
                    // For the full size this is 230 + 340 / 2 = 400. In the compact branch the two
                    // cards share top and height, so either card gives the same centre, 40 + 297 /
                    // 2 = 188.5.
                    centerY = (hourRect.height() / 2.0f) + top;
                    textSize = 230;
                } else {
                    hourRect = new RectF(82.0f, 40.0f, 380.0f, 337.0f);
                    minuteRect = new RectF(420.0f, 40.0f, 718.0f, 337.0f);
                    float top = minuteRect.top;
                    centerY = (minuteRect.height() / 2.0f) + top;
                    textSize = 200;
                }
                canvas.drawRoundRect(hourRect, 40.0f, 40.0f, paint);
                canvas.drawRoundRect(minuteRect, 40.0f, 40.0f, paint);
                // The size must be set before the metrics are read, because ascent and descent
                // scale with it.
                paint.setTextSize(textSize);
                float descent = paint.descent();
                float baseline = centerY - ((paint.ascent() + descent) / 2.0f);
                // Both numbers are zero-padded to two digits, so each card always holds exactly
                // two characters.
                String hourText = LauncherUtils.padTwoDigits(hour);
                float left = hourRect.left;
                float hourX = (hourRect.width() / 2.0f) + left;
                int textColor = timeTheme.getColorText();
                String font = timeTheme.getFont();
                Paint.Align align = Paint.Align.CENTER;
                g(context, hourText, canvas, paint, hourX, baseline, textSize, 255, textColor, font, align);
                String minuteText = LauncherUtils.padTwoDigits(minute);
                float minuteLeft = minuteRect.left;
                g(context, minuteText, canvas, paint, (minuteRect.width() / 2.0f) + minuteLeft, baseline, textSize, 255, timeTheme.getColorText(), timeTheme.getFont(), align);
                // The compact size has no room for the date and city lines, so they are skipped.
                if (height != 8) {
                    paint.setTextSize(70.0f);
                    String dateText = dayName + ", " + monthName + " " + dayOfMonth;
                    float dateDescent = paint.descent();
                    // The 685 line is centred by the same ascent/descent rule at size 70 and alpha
                    // 200. The optional city line below uses 115 in the same way.
                    g(context, dateText, canvas, paint, 400.0f, 685.0f - ((paint.ascent() + dateDescent) / 2.0f), 70, 200, timeTheme.getColorText(), timeTheme.getSecondaryFont(), align);
                    if (cityName != null && !cityName.isEmpty()) {
                        float cityDescent = paint.descent();
                        g(context, cityName, canvas, paint, 400.0f, 115.0f - ((paint.ascent() + cityDescent) / 2.0f), 70, 200, timeTheme.getColorText(), timeTheme.getSecondaryFont(), align);
                    }
                }
                break;
            }
            case 4: {
                String weekdayName = LauncherUtils.getDayName(calendar.get(7), context);
                // A separate transparent layer, so that the erasing below removes only card pixels
                // and not the background.
                Bitmap cutoutBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), config);
                Canvas cutoutCanvas = new Canvas(cutoutBitmap);
                paint.setColor(timeTheme.getColorText());
                RectF hourRect;
                float centerY;
                RectF minuteRect;
                int gap;
                int textSize;
                if (height != 8) {
                    hourRect = new RectF(40.0f, 230.0f, 380.0f, 570.0f);
                    minuteRect = new RectF(420.0f, 230.0f, 760.0f, 570.0f);
                    float top = hourRect.top;
                    centerY = (hourRect.height() / 2.0f) + top;
                    textSize = 230;
                    gap = 7;
                } else {
                    hourRect = new RectF(82.0f, 40.0f, 380.0f, 337.0f);
                    minuteRect = new RectF(420.0f, 40.0f, 718.0f, 337.0f);
                    // The compact cards share top and height, so the minute card gives the same
                    // centre as the hour card.
                    centerY = minuteRect.top + (minuteRect.height() / 2.0f);
                    textSize = 200;
                    gap = 5;
                }
                cutoutCanvas.drawRoundRect(hourRect, 40.0f, 40.0f, paint);
                cutoutCanvas.drawRoundRect(minuteRect, 40.0f, 40.0f, paint);
                // Cut a horizontal split line through both cards and the digits
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                // The band is 2 × gap tall around the bitmap's middle. Full size: 400 ± 7, so 393
                // to 407. Compact: 185 ± 5, so 180 to 190.
                cutoutCanvas.drawRect(new RectF(0.0f, (canvas.getHeight() / 2) - gap, 800.0f, (canvas.getHeight() / 2) + gap), paint);
                paint.setTextSize(textSize);
                float descent = paint.descent();
                float baseline = centerY - ((paint.ascent() + descent) / 2.0f);
                String hourText = LauncherUtils.padTwoDigits(hour);
                float hourX = hourRect.left + (hourRect.width() / 2.0f);
                int textColor = timeTheme.getColorText();
                String font = timeTheme.getFont();
                Paint.Align align = Paint.Align.CENTER;
                // Drawn with DST_OUT still active, the digits are punched out of the cards,
                // leaving hollow numerals through which the background shows after compositing.
                g(context, hourText, cutoutCanvas, paint, hourX, baseline, textSize, 255, textColor, font, align);
                String minuteText = LauncherUtils.padTwoDigits(minute);
                float left = minuteRect.left;
                g(context, minuteText, cutoutCanvas, paint, (minuteRect.width() / 2.0f) + left, baseline, textSize, 255, timeTheme.getColorText(), timeTheme.getFont(), align);
                // Cleared before drawing on the main canvas; otherwise the date and city text
                // would erase the background instead of drawing on it.
                paint.setXfermode(null);
                if (height != 8) {
                    paint.setTextSize(70.0f);
                    String dateText = weekdayName + ", " + monthName + " " + dayOfMonth;
                    float dateDescent = paint.descent();
                    g(context, dateText, canvas, paint, 400.0f, 685.0f - ((paint.ascent() + dateDescent) / 2.0f), 70, 200, timeTheme.getColorText(), timeTheme.getSecondaryFont(), align);
                    if (cityName != null && !cityName.isEmpty()) {
                        float cityDescent = paint.descent();
                        g(context, cityName, canvas, paint, 400.0f, 115.0f - ((paint.ascent() + cityDescent) / 2.0f), 70, 200, timeTheme.getColorText(), timeTheme.getSecondaryFont(), align);
                    }
                }
                // Composites the cut-out cards over the background and any date and city text
                // already drawn.
                canvas.drawBitmap(cutoutBitmap, 0.0f, 0.0f, (Paint) null);
                break;
            }
            case 5: {
                String minuteText;
                float minuteY;
                int minuteSize;
                if (height != 8) {
                    // Hour right-aligned in the main font, with zero-padded minutes under it in
                    // the secondary font.
                    g(context, NumberFormatUtils.format(hour, ""), canvas, paint, 770.0f, 550.0f, 250, 255, timeTheme.getColorText(), timeTheme.getFont(), Paint.Align.RIGHT);
                    minuteText = "" + LauncherUtils.padTwoDigits(minute);
                    minuteY = 770.0f;
                    minuteSize = 220;
                } else {
                    g(context, NumberFormatUtils.format(hour, ""), canvas, paint, 770.0f, 240.0f, 120, 255, timeTheme.getColorText(), timeTheme.getFont(), Paint.Align.RIGHT);
                    minuteText = "" + LauncherUtils.padTwoDigits(minute);
                    minuteY = 337.0f;
                    minuteSize = 100;
                }
                g(context, minuteText, canvas, paint, 770.0f, minuteY, minuteSize, 255, timeTheme.getColorText(), timeTheme.getSecondaryFont(), Paint.Align.RIGHT);
                break;
            }
            case 6:
            case 7: {
                int year = calendar.get(1);
                // Calendar months are zero-based, so one is added for display.
                int month = calendar.get(2) + 1;
                String yearText;
                int textColor;
                String font;
                int textSize;
                float left;
                float top;
                float width;
                float boxHeight;
                if (height != 8) {
                    // Full-size grid: two 340-pixel boxes and a 150-pixel row, with the free
                    // height split into three equal gaps, (800 − 340 − 150) / 3 = 103.33. That
                    // puts the top row at 103.33 and the bottom row at 103.33 + 340 + 103.33 =
                    // 546.67. Horizontally, 40 + 340 + 40 + 340 + 40 = 800.
                    e(context, canvas, paint, NumberFormatUtils.format(hour, ""), 220, timeTheme.getColorText(), timeTheme.getFont(), 40.0f, 103.333336f, 340.0f, 340.0f);
                    e(context, canvas, paint, LauncherUtils.padTwoDigits(minute), 220, timeTheme.getColorText(), timeTheme.getFont(), 420.0f, 103.333336f, 340.0f, 340.0f);
                    e(context, canvas, paint, LauncherUtils.padTwoDigits(dayOfMonth), 100, timeTheme.getColorText(), timeTheme.getFont(), 40.0f, 546.6667f, 150.0f, 150.0f);
                    e(context, canvas, paint, NumberFormatUtils.format(month, ""), 100, timeTheme.getColorText(), timeTheme.getFont(), 230.0f, 546.6667f, 150.0f, 150.0f);
                    yearText = NumberFormatUtils.format(year, "");
                    textColor = timeTheme.getColorText();
                    font = timeTheme.getFont();
                    textSize = 100;
                    left = 420.0f;
                    top = 546.6667f;
                    width = 340.0f;
                    boxHeight = 150.0f;
                } else {
                    e(context, canvas, paint, NumberFormatUtils.format(hour, ""), 120, timeTheme.getColorText(), timeTheme.getFont(), 203.0f, 34.0f, 180.0f, 180.0f);
                    e(context, canvas, paint, LauncherUtils.padTwoDigits(minute), 120, timeTheme.getColorText(), timeTheme.getFont(), 417.0f, 34.0f, 180.0f, 180.0f);
                    String dayText = LauncherUtils.padTwoDigits(dayOfMonth);
                    int dayColor = timeTheme.getColorText();
                    String dayFont = timeTheme.getFont();
                    // The compact day, month and year tiles share text size 74, so it is set here
                    // for the year tile drawn after the branch.
                    textSize = 74;
                    e(context, canvas, paint, dayText, 74, dayColor, dayFont, 159.0f, 248.0f, 95.0f, 95.0f);
                    e(context, canvas, paint, NumberFormatUtils.format(month, ""), 74, timeTheme.getColorText(), timeTheme.getFont(), 288.0f, 248.0f, 95.0f, 95.0f);
                    yearText = NumberFormatUtils.format(year, "");
                    textColor = timeTheme.getColorText();
                    font = timeTheme.getFont();
                    left = 417.0f;
                    top = 248.0f;
                    width = 224.0f;
                    boxHeight = 95.0f;
                }
                e(context, canvas, paint, yearText, textSize, textColor, font, left, top, width, boxHeight);
                break;
            }
            default:
                break;
        }
        // Earlier g calls left the paint alpha at 100 or 200. Restoring 255 makes the corner mask
        // fully opaque inside the rounded shape.
        paint.setAlpha(255);
        // Round the corners of the finished widget
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        float radius;
        if (height != 8) {
            // 51.2 is 6.4% of the 800-pixel side. The compact radius is 370 / 10 = 37 after
            // integer division.
            radius = 51.2f;
        } else {
            radius = mask.getHeight() / 10;
        }
        new Canvas(mask).drawRoundRect(0.0f, 0.0f, mask.getWidth(), mask.getHeight(), radius, radius, paint);
        // DST_IN keeps the widget's pixels only where the mask is opaque, so everything outside
        // the rounded rectangle becomes transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return bitmap;
    }

    /**
     * Passes the view's context, the attribute and the view's canonical class name to
     * WidgetRenderer.requireThemeValue and returns its result.
     */
    public static int k(int colorAttr, View view) {
        return WidgetRenderer.requireThemeValue(view.getContext(), colorAttr, view.getClass().getCanonicalName());
    }

    /**
     * Returns true only when accessibility is turned on system-wide and the NavigationService
     * component under this app's package appears in the list of enabled services.
     */
    public static boolean l(Context context) {
        String str = context.getPackageName() + "/com.dortanix.iphonelauncher.p019ui.main.meme.NavigationService";
        int enabled = 0;
        try {
            // If the setting is absent, enabled stays 0 and the method logs and returns false.
            enabled = Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled");
        } catch (Settings.SettingNotFoundException e2) {
            e2.printStackTrace();
        }
        // The enabled-services setting is a colon-separated list of component names; each entry is
        // compared case-insensitively.
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        if (enabled == 1) {
            String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            if (string != null) {
                simpleStringSplitter.setString(string);
                while (simpleStringSplitter.hasNext()) {
                    if (simpleStringSplitter.next().equalsIgnoreCase(str)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        Log.d("TEST", "***ACCESSIBILIY IS DISABLED***");
        return false;
    }

    /**
     * Scales baseColor's alpha by alphaFactor and blends the result over backgroundColor. For
     * example, opaque black at factor 0.12 gets alpha round(255 × 0.12) = 31 before it is
     * composited.
     */
    public static int m(float alphaFactor, int backgroundColor, int baseColor) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * alphaFactor)), backgroundColor);
    }

    public static void n(InputConnection connection, EditorInfo editorInfo, View view) {
        if (connection == null || editorInfo.hintText != null) {
            return;
        }
        for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
        }
    }

    /**
     * Combines two coroutine contexts. An empty right-hand context returns element unchanged;
     * otherwise the standard plus merge applies.
     */
    public static CoroutineContext o(CoroutineContext element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context == EmptyCoroutineContext.INSTANCE ? element : CoroutineContext.DefaultImpls.plus(element, context);
    }

    /**
     * Finds the emoji metadata in a font file buffer. It reads the big-endian table directory to
     * locate the 'meta' table, then scans that table's data maps for an 'Emji' or 'emji' entry. It
     * returns a view positioned at that entry's little-endian root table. It throws IOException
     * when there are too many tables, no meta table, or no matching entry.
     */
    public static ViewHelperB p(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Reads from a duplicate, so the caller's buffer keeps its own position and byte order.
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4-byte font version to reach the 16-bit table count, which is read as
        // unsigned.
        buffer.position(buffer.position() + 4);
        int tableCount = buffer.getShort() & 0xffff;
        // Rejects more than 100 directory entries before scanning them.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips three 16-bit fields that complete the directory header.
        buffer.position(buffer.position() + 6);
        int index = 0;
        long metaOffset = -1;
        while (true) {
            if (index < tableCount) {
                int tag = buffer.getInt();
                // Each directory record is 16 bytes: tag, checksum (skipped), offset and length
                // (skipped).
                buffer.position(buffer.position() + 4);
                long offset = buffer.getInt() & 0xffffffffL;
                buffer.position(buffer.position() + 4);
                // 'meta' table tag
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        if (metaOffset == -1) {
            throw new IOException("Cannot read metadata.");
        }
        // An absolute seek to the meta table's offset from the start of the font.
        buffer.position(((int) (metaOffset - buffer.position())) + buffer.position());
        // Skips the first three 32-bit fields of the meta header to reach the count of data maps.
        buffer.position(buffer.position() + 12);
        long entryCount = buffer.getInt() & 0xffffffffL;
        for (int entry = 0; entry < entryCount; entry++) {
            int tag = buffer.getInt();
            long dataOffset = buffer.getInt() & 0xffffffffL;
            // The entry's data length is read and discarded.
            buffer.getInt();
            // 'Emji' or 'emji' metadata entry
            if (1164798569 != tag && 1701669481 != tag) {
                continue;
            }
            // The data offset is relative to the start of the meta table, so the table's own
            // offset is added to it.
            buffer.position((int) (dataOffset + metaOffset));
            ViewHelperB metadata = new ViewHelperB();
            // The payload uses little-endian order, unlike the font tables before it.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // An absolute read that leaves the position alone. The value is the distance from here
            // to the root table.
            int rootOffset = buffer.getInt(buffer.position());
            int tablePosition = buffer.position() + rootOffset;
            metadata.buffer = buffer;
            metadata.position = tablePosition;
            // The root table's first int is a signed distance back to its vtable, and the vtable
            // starts with its own size as a 16-bit value.
            metadata.vtableStart = tablePosition - buffer.getInt(tablePosition);
            metadata.vtableSize = ((ByteBuffer) metadata.buffer).getShort(metadata.vtableStart);
            return metadata;
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * On API 33 and later, writes the bitmap as a full-quality JPEG to the Download folder of the
     * first storage volume returned. Each call overwrites the same file name. On older API levels
     * nothing is written. Write errors are printed and not rethrown.
     */
    public static void q(Bitmap bitmap, WallpaperActivity context) {
        if (Build.VERSION.SDK_INT >= 33) {
            StorageVolume storageVolume = ((StorageManager) context.getSystemService(Context.STORAGE_SERVICE)).getStorageVolumes().get(0);
            File file = new File(storageVolume.getDirectory().getPath() + "/Download/", "current334.jpeg");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Sets whether the popup may overlap its anchor. API 23 and later use the public setter; older
     * levels write the private field by reflection.
     */
    public static void r(PopupWindow popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setOverlapAnchor(overlapAnchor);
            return;
        }
        // The lookup runs only once. h is set even when it fails, and a failed lookup leaves g_3
        // null, which turns later calls into no-ops.
        if (!h) {
            try {
                Field declaredField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                g_3 = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e2) {
                Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e2);
            }
            h = true;
        }
        Field field = g_3;
        if (field != null) {
            try {
                // The boolean is autoboxed; Field.set unboxes it into the primitive field.
                field.set(popupWindow, overlapAnchor);
            } catch (IllegalAccessException e8) {
                Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e8);
            }
        }
    }

    /**
     * Sets the popup's window layout type. API 23 and later call the public method; older levels
     * invoke the hidden method found once by reflection. Any failure there is ignored and leaves
     * the type unchanged.
     */
    public static void s(PopupWindow popupWindow, int layoutType) {
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setWindowLayoutType(layoutType);
            return;
        }
        if (!f) {
            try {
                Method declaredMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", Integer.TYPE);
                e = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (Exception unused) {
            }
            f = true;
        }
        Method method = e;
        if (method != null) {
            try {
                method.invoke(popupWindow, layoutType);
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Suppresses or resumes layout on the group. suppressLayout is public from API 29. Below that
     * it is attempted until the first NoSuchMethodError, after which i stays false and later calls
     * do nothing.
     */
    public static void t(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (i) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError unused) {
                i = false;
            }
        }
    }
}

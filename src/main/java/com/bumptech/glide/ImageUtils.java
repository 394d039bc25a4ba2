/*
 * Static drawing and platform-compatibility helpers, plus four abstract instance hooks that none
 * of the static code calls. The compatibility helpers call framework APIs directly on newer SDK
 * levels and fall back to reflection or AndroidX wrappers below them. Each reflective lookup is
 * cached in a static field paired with a "Fetched" flag, so it runs once per process.
 * createWidgetBitmap is the largest path: it paints a background, picks one of twelve layouts by
 * index, draws text, icons and circular avatars through the small draw helpers and
 * loadCircularAvatar, then clips the result to rounded corners. The other helpers stand alone: an
 * app-op-aware permission check, certificate description, cursor column lookup, edge-effect
 * wrappers, WebView feature lookup and URL path extraction.
 */
package com.bumptech.glide;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.EdgeEffect;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.graphics.drawable.WrappedDrawable;
import androidx.core.util.ObjectsCompat;
import androidx.webkit.internal.ConditionallySupportedFeature;
import androidx.webkit.internal.WebViewFeatureInternal;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.utils.VectorDrawableCreator;
import format.NumberFormatUtils;
import app.theme.ConversationItem;
import app.widget.render.WidgetRenderUtils;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.internal.Util;

public abstract class ImageUtils {
    /**
     * Reflection caches: each Method, Field or Class slot is paired with a Fetched flag. The flag
     * is set after the first lookup attempt even when that attempt fails, so a missing member is
     * looked up only once and its null slot short-circuits every later call.
     */
    public static Method getLayoutDirectionMethod;
    public static boolean getLayoutDirectionMethodFetched;
    public static Method setLayoutDirectionMethod;
    public static boolean setLayoutDirectionMethodFetched;
    public static Field themedCacheField;
    public static boolean themedCacheFieldFetched;
    public static Field unthemedCacheField;
    public static boolean unthemedCacheFieldFetched;
    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesFieldFetched;
    public static Class themedResourceCacheClass;
    public static boolean themedResourceCacheClassFetched;

    /**
     * Calls the framework tint-mode setter directly, with no SDK-level branch.
     */
    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }

    /**
     * On API 23 and above the same instance comes back unchanged. Below that, a drawable that is
     * not already a TintAwareDrawable is wrapped through DrawableCompat.wrap so that tint calls
     * take effect, while a tint-aware one is returned as is.
     */
    public static Drawable wrapDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        }
        if (!(drawable instanceof TintAwareDrawable)) {
            return DrawableCompat.wrap(drawable);
        }
        return drawable;
    }

    /**
     * Masks each byte with 0xff so negative bytes map to 0..255, left-pads to two lowercase hex
     * digits, and joins the bytes with colons; the trailing colon is then removed. For example,
     * {0x0A, (byte) 0xFF} becomes "0a:ff".
     */
    public static String bytesToColonHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            if (Integer.toHexString(b & 0xff).length() == 1) {
                sb.append("0");
                sb.append(Integer.toHexString(b & 0xff));
            } else {
                sb.append(Integer.toHexString(b & 0xff));
            }
            sb.append(":");
        }
        if (sb.charAt(sb.length() - 1) == ':') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    public static int checkAppPermission(Context context, String str) {
        // The permission is checked against this process's own pid and uid, not a caller's.
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName2 = context.getPackageName();
        // -1 is PackageManager.PERMISSION_DENIED, so a plain runtime denial returns before any
        // app-op lookup.
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        // A permission with no mapped app op, or any permission below API 23, skips the whole op
        // block and ends at 0 (granted).
        String permissionToOp = Build.VERSION.SDK_INT >= 23 ? AppOpsManagerCompat.permissionToOp(str) : null;
        if (permissionToOp != null) {
            // With no package name, the first package registered under this uid is used; if the
            // uid has no packages, the result counts as a plain denial (-1).
            if (packageName2 == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName2 = packagesForUid[0];
            }
            // The uid and package are read again and compared with the values in use. They match
            // unless packageName2 came from the uid fallback above, and that choice decides
            // between the check path and the proxy-note path.
            int myUid2 = Process.myUid();
            String packageName3 = context.getPackageName();
            // mode starts non-zero, so any path that leaves it unassigned is reported as an app-op
            // denial (-2).
            int mode = 1;
            if (myUid2 == myUid && ObjectsCompat.equals(packageName3, packageName2)) {
                // On API 29 and above, checkOpNoThrow inspects without recording. The op must be
                // MODE_ALLOWED (0) for the binder calling uid and then also for this uid under the
                // context's op package name.
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    mode = appOpsManager.checkOpNoThrow(permissionToOp, Binder.getCallingUid(), packageName2);
                    if (mode == 0) {
                        mode = appOpsManager.checkOpNoThrow(permissionToOp, myUid, context.getOpPackageName());
                    }
                } else if (Build.VERSION.SDK_INT >= 23) {
                    // On API 23 to 28, noteProxyOpNoThrow both checks and records the op for the
                    // package.
                    mode = ContextCompat.getSystemService(context, AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName2);
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                mode = ContextCompat.getSystemService(context, AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName2);
            }
            // Any non-allowed mode (ignored, errored or default) maps to -2, separately from the
            // permission denial (-1).
            if (mode != 0) {
                return -2;
            }
        }
        return 0;
    }

    /**
     * On API 23 and above the framework call suffices. Below that, the outer drawable is cleared
     * and the method recurses into the inner drawable of an InsetDrawable, the wrapped drawable of
     * a WrappedDrawable, or every non-null child in a DrawableContainer's constant state, so
     * filters on nested drawables are cleared too.
     */
    public static void clearColorFilter(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.clearColorFilter();
        } else {
            drawable.clearColorFilter();
            if (drawable instanceof InsetDrawable) {
                clearColorFilter(((InsetDrawable) drawable).getDrawable());
            } else if (drawable instanceof WrappedDrawable) {
                clearColorFilter(((WrappedDrawable) drawable).getWrappedDrawable());
            } else if (drawable instanceof DrawableContainer) {
                DrawableContainer.DrawableContainerState constantState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
                if (constantState != null) {
                    int childCount = constantState.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        Drawable child = constantState.getChild(i);
                        if (child != null) {
                            clearColorFilter(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws str centered at (i2, i3) with text size i, then str2 at size i / 3 below it. The gap
     * below is half of str's bound height plus i4. Returns the subtext baseline, for example
     * i=150, i3=600, i4=10 and a bound height of 110 give 600+55+10=665. The paint is left
     * center-aligned at the smaller size.
     */
    public static int drawTextWithSubtext(Canvas canvas, String str, String str2, int i, int i2, int i3, int i4, Paint paint) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(i);
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        canvas.drawText(str, i2, i3, paint);
        paint.setTextSize(i / 3);
        int height = i3 + (rect.height() / 2) + i4;
        canvas.drawText(str2, i2, height, paint);
        return height;
    }

    /**
     * Draws the number str at (i, i2) with size i3 and the given alignment, then a "Day" label
     * (singular only for "0" and "1") or "Days" label beside it. The paint is left LEFT-aligned,
     * and in the LEFT case also at alpha 130.
     */
    public static void drawDaysLabel(Canvas canvas, Paint paint, String str, int i, int i2, int i3, boolean z, Paint.Align align) {
        paint.setTextSize(i3);
        paint.setTextAlign(align);
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        int i4;
        canvas.drawText(str, i, i2, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        // For CENTER the number's right edge sits at i + width/2, so the label goes at i + width/2
        // + 20. For example, i=400 and a width of 100 put it at x=470. LEFT uses the full width
        // plus 40.
        int width = align == Paint.Align.CENTER ? rect.width() / 2 : rect.width();
        if (align == Paint.Align.CENTER) {
            paint.setTextSize(i3 / 2);
            width += i + 20;
            // With z set, the label baseline rises to i2 + rect.top + 10; rect.top is negative, so
            // the label lines up near the top of the digits. Otherwise it sits at i2 +
            // rect.bottom.
            i4 = (z ? rect.top + 10 : rect.bottom) + i2;
        } else {
            paint.setAlpha(130);
            paint.setTextSize((i3 * 2) / 5);
            i4 = i2 + (z ? rect.top + 10 : rect.bottom);
            width += i + 40;
        }
        if (str.equals("0") || str.equals("1")) {
            canvas.drawText("Day", width, i4, paint);
        } else {
            canvas.drawText("Days", width, i4, paint);
        }
    }

    /**
     * The parameter order is (y center, x center, size): i is vertical and i2 horizontal. The
     * bounds are a square of side i3 rounded down to even, for example (450, 400, 95) gives i4=47
     * and Rect(353, 403, 447, 497).
     */
    public static void drawDrawableCentered(Canvas canvas, Drawable drawable, int i, int i2, int i3) {
        int i4 = i3 / 2;
        drawable.setBounds(new Rect(i2 - i4, i - i4, i2 + i4, i + i4));
        drawable.draw(canvas);
    }

    /**
     * The parameter order is (size, x center, y center). The whole bitmap is scaled into the
     * square with a null paint, so no alpha or filtering from the caller's paint applies.
     */
    public static void drawBitmapCentered(Canvas canvas, int i, int i2, int i3, Bitmap bitmap) {
        int i4 = i / 2;
        canvas.drawBitmap(bitmap, (Rect) null, new Rect(i2 - i4, i3 - i4, i2 + i4, i3 + i4), (Paint) null);
    }

    /**
     * The text is centered at x=400, the middle of the 800-wide widget bitmap. Its baseline i is
     * shifted down by 2*i3 plus the text's bound height, for example 340 + 120 + 62 = 522 for
     * i3=60 and a height of 62. save/restore keeps the translation from leaking into later draws.
     */
    public static void drawTextBlock(Canvas canvas, Paint paint, String str, int i, int i2, int i3) {
        paint.setTextSize(i2);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        int height = rect.height();
        canvas.save();
        canvas.translate(0.0f, (i3 * 2) + height);
        canvas.drawText(str, 400.0f, i, paint);
        canvas.restore();
    }

    /**
     * Changes the paint's size and alignment for all later draws that use it.
     */
    public static void drawLeftText(Canvas canvas, Paint paint, String str, int i, int i2, int i3) {
        paint.setTextSize(i3);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(str, i, i2, paint);
    }

    /**
     * object must be a ThemedResourceCache instance; its mUnthemedEntries LongSparseArray is
     * cleared through reflection. A failure at the class, field or read step logs and returns
     * without clearing, and class and field failures are logged only once because their flags stay
     * set.
     */
    public static void flushThemedResourceCache(Object object) {
        if (!themedResourceCacheClassFetched) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedResourceCacheClassFetched = true;
        }
        Class cls = themedResourceCacheClass;
        if (cls == null) {
            return;
        }
        if (!unthemedEntriesFieldFetched) {
            try {
                Field declaredField = cls.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e2) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e2);
            }
            unthemedEntriesFieldFetched = true;
        }
        Field field = unthemedEntriesField;
        if (field == null) {
            return;
        }
        LongSparseArray longSparseArray = null;
        try {
            longSparseArray = (LongSparseArray) field.get(object);
        } catch (IllegalAccessException e3) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e3);
        }
        if (longSparseArray != null) {
            longSparseArray.clear();
        }
    }

    /**
     * Renders the widget image: 800x800, or 800x377 when i is 8. i2 selects one of twelve layouts,
     * and any other value leaves only the background. Every layout shares one anti-aliased paint
     * (flag 1), so state set in one step carries into the next until the reset after the switch.
     */
    public static Bitmap createWidgetBitmap(Context context, int i, int i2, ConversationItem conversationItem) {
        Bitmap decodeFile;
        int i3 = i == 8 ? 377 : 800;
        Bitmap createBitmap = Bitmap.createBitmap(800, i3, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(1);
        Canvas canvas = new Canvas(createBitmap);
        // A null, empty or undecodable background path falls back to a three-color gradient; a
        // decoded image is stretched to fill the whole bitmap, whatever its aspect ratio.
        if (conversationItem.getBackgroundImage() == null || conversationItem.getBackgroundImage().isEmpty()) {
            decodeFile = null;
        } else {
            decodeFile = BitmapFactory.decodeFile(conversationItem.getBackgroundImage());
        }
        if (decodeFile == null) {
            LauncherUtils.drawGradient(canvas, 800, i3, conversationItem.getColor1(), conversationItem.getColor2(), conversationItem.getColor3(), paint);
        } else {
            canvas.drawBitmap(decodeFile, (Rect) null, new Rect(0, 0, 800, i3), (Paint) null);
        }
        paint.setColor(conversationItem.getColorText());
        // The font name is resolved under the assets "fonts/" folder; a null or empty name keeps
        // the default typeface.
        if (conversationItem.getFont() != null && !conversationItem.getFont().isEmpty()) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + conversationItem.getFont()));
        }
        // The icon comes from the item's icon list when that yields a drawable, otherwise from a
        // vector built in the text color, so the layouts that draw createFromList rely on it being
        // non-null.
        Drawable createFromList = conversationItem.getIcons() != null ? VectorDrawableCreator.createFromList(context, conversationItem.getIcons()) : null;
        if (createFromList == null) {
            createFromList = VectorDrawableCreator.createFromVector(conversationItem.getColorText(), context);
        }
        String content = conversationItem.getContent();
        if (content == null) {
            content = context.getString(R.string.interesting_fact);
        }
        StringBuilder sb = new StringBuilder();
        // Elapsed milliseconds since the item's time; a future time clamps to 0. Dividing by
        // 86,400,000 ms per day floors to whole days, so 90,000,000 ms gives 1.
        long currentTimeMillis = System.currentTimeMillis() - conversationItem.getTime();
        long j = currentTimeMillis > 0 ? currentTimeMillis / 86400000 : 0;
        // str is built from sb, the whole-day count cast to int, and "". Several layouts later
        // compare it with "0" and "1" to choose "Day" over "Days".
        String str = com.google.android.gms.ads.identifier.a.j(sb, (int) j, "");
        switch (i2) {
            case 0:
                // Layout 0: photo frame, then the day count with its label above the content text.
                // The smaller height scales every position and size down.
                if (i != 8) {
                    WidgetRenderUtils.drawPhotoFrame(canvas, paint, createFromList, 400, 85);
                    drawDaysLabel(canvas, paint, str, 400, 330, 90, true, Paint.Align.CENTER);
                    drawTextBlock(canvas, paint, content, 340, 85, 60);
                    break;
                } else {
                    WidgetRenderUtils.drawPhotoFrame(canvas, paint, createFromList, 189, 75);
                    drawDaysLabel(canvas, paint, str, 400, 140, 60, true, Paint.Align.CENTER);
                    drawTextBlock(canvas, paint, content, 149, 60, 40);
                    break;
                }
            case 1:
                // Layout 1: two circular avatars side by side with the icon between them. The ring
                // radius equals half the avatar square (90 for 180, 150 for 300), so each stroke
                // hugs its avatar. The paint stays in STROKE until the reset after the switch.
                Bitmap loadCircularAvatar = loadCircularAvatar(context, conversationItem.getAvatar1());
                Bitmap loadCircularAvatar2 = loadCircularAvatar(context, conversationItem.getAvatar2());
                if (i == 8) {
                    drawDrawableCentered(canvas, createFromList, 125, 400, 75);
                    drawTextBlock(canvas, paint, content, 200, 60, 40);
                    drawDaysLabel(canvas, paint, str, 400, 248, 60, false, Paint.Align.CENTER);
                    drawBitmapCentered(canvas, 180, 180, 125, loadCircularAvatar);
                    drawBitmapCentered(canvas, 180, 620, 125, loadCircularAvatar2);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(5.0f);
                    canvas.drawCircle(180.0f, 125.0f, 90.0f, paint);
                    canvas.drawCircle(620.0f, 125.0f, 90.0f, paint);
                    break;
                } else {
                    drawDrawableCentered(canvas, createFromList, 450, 400, 95);
                    drawTextBlock(canvas, paint, content, 540, 85, 60);
                    drawDaysLabel(canvas, paint, str, 400, 608, 90, false, Paint.Align.CENTER);
                    drawBitmapCentered(canvas, 300, 216, 225, loadCircularAvatar);
                    drawBitmapCentered(canvas, 300, 584, 225, loadCircularAvatar2);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(7.0f);
                    canvas.drawCircle(216.0f, 225.0f, 150.0f, paint);
                    canvas.drawCircle(584.0f, 225.0f, 150.0f, paint);
                    break;
                }
            case 2:
                // The calendar is set to the item's time, then its date is replaced by today's
                // while the item's time of day is kept. The difference is a whole number of days,
                // which is read back as a date after the epoch. With the default zone at UTC, a
                // 40-day difference lands on 10 Feb 1970: 0 years, month index 1, day 10-1=9.
                long time = conversationItem.getTime();
                Calendar calendar = Calendar.getInstance();
                int i4 = calendar.get(1);
                int i5 = calendar.get(2);
                int i6 = calendar.get(5);
                calendar.setTimeInMillis(time);
                calendar.set(i4, i5, i6);
                calendar.setTimeInMillis(calendar.getTimeInMillis() - time);
                int i7 = calendar.get(1) - 1970;
                int i8 = calendar.get(2);
                int i9 = calendar.get(5) - 1;
                // A negative year difference is clamped to 0. The labels pluralize only above 1,
                // so 0 and 1 both take the singular form.
                if (i7 < 0) {
                    i7 = 0;
                }
                if (i == 8) {
                    if (i7 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i7, " years"), 35, 98, 80);
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i7, " year"), 35, 98, 80);
                    }
                    if (i8 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i8, " months"), 42, 176, 55);
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i8, " month"), 42, 176, 55);
                    }
                    if (i9 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i9, " days"), 47, 240, 35);
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i9, " day"), 47, 240, 35);
                    }
                    break;
                } else {
                    if (i7 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i7, " years"), 40, 120, 105);
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i7, " year"), 40, 120, 105);
                    }
                    if (i8 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i8, " months"), 43, 232, 80);
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i8, " month"), 43, 232, 80);
                    }
                    if (i9 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i9, " days"), 48, 330, 60);
                        break;
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i9, " day"), 48, 330, 60);
                        break;
                    }
                }
            case 3:
                // Same elapsed-date arithmetic as layout 2, but years fold into months. With the
                // zone at UTC, a 400-day difference lands on 5 Feb 1971: 1 year and month index 1
                // give 13 months, and the day is 5-1=4.
                long time2 = conversationItem.getTime();
                Calendar calendar2 = Calendar.getInstance();
                int i10 = calendar2.get(1);
                int i11 = calendar2.get(2);
                int i12 = calendar2.get(5);
                calendar2.setTimeInMillis(time2);
                calendar2.set(i10, i11, i12);
                calendar2.setTimeInMillis(calendar2.getTimeInMillis() - time2);
                int i13 = calendar2.get(1) - 1970;
                if (i13 < 0) {
                    i13 = 0;
                }
                int i14 = (i13 * 12) + calendar2.get(2);
                int i15 = calendar2.get(5) - 1;
                if (i == 8) {
                    if (i14 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i14, " months"), 35, 98, 80);
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i14, " month"), 35, 98, 80);
                    }
                    if (i15 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i15, " days"), 42, 176, 55);
                        break;
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i15, " day"), 42, 176, 55);
                        break;
                    }
                } else {
                    if (i14 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i14, " months"), 40, 120, 105);
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i14, " month"), 40, 120, 105);
                    }
                    if (i15 > 1) {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i15, " days"), 43, 232, 80);
                        break;
                    } else {
                        drawLeftText(canvas, paint, com.google.android.gms.ads.identifier.a.j(new StringBuilder(), i15, " day"), 43, 232, 80);
                        break;
                    }
                }
            case 4:
                // Layout 4: the heart drawable is rendered into an offscreen square of side 320 or
                // 640. extractAlpha with an OUTER blur mask then yields a glow bitmap that has a
                // blur margin, so it is centered using its own size rather than i16.
                int i16 = i == 8 ? 320 : 640;
                Bitmap createBitmap2 = Bitmap.createBitmap(i16, i16, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(createBitmap2);
                Drawable drawable = context.getDrawable(R.drawable.heart_empty_gradient);
                drawDrawableCentered(canvas2, drawable, i16 / 2, i16 / 2, i16);
                // Both gradient stops are the text color, so the shader and shadow tint the glow
                // uniformly. The glow is drawn once at full alpha and again at alpha 50 to
                // strengthen it.
                int[] iArr = {conversationItem.getColorText(), conversationItem.getColorText()};
                paint.setShadowLayer(15.0f, 0.0f, 0.0f, iArr[0]);
                paint.setShader(new LinearGradient(0.0f, 0.0f, i16, i16, iArr, (float[]) null, Shader.TileMode.CLAMP));
                Paint paint2 = new Paint();
                paint2.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.OUTER));
                Bitmap extractAlpha = createBitmap2.extractAlpha(paint2, null);
                canvas.drawBitmap(extractAlpha, (canvas.getWidth() - extractAlpha.getWidth()) / 2, (canvas.getHeight() - extractAlpha.getHeight()) / 2, paint);
                paint.setAlpha(50);
                canvas.drawBitmap(extractAlpha, (canvas.getWidth() - extractAlpha.getWidth()) / 2, (canvas.getHeight() - extractAlpha.getHeight()) / 2, paint);
                paint.setAlpha(255);
                paint.setTextAlign(Paint.Align.CENTER);
                int i17 = i == 8 ? 90 : 160;
                int i18 = i == 8 ? 174 : 366;
                int i19 = i == 8 ? 66 : 120;
                float f = i17;
                paint.setTextSize(f);
                canvas.drawText(str, canvas.getWidth() / 2, i18, paint);
                // The label size is 5/8 of the count size, for example 160*5/8=100.
                float f2 = (i17 * 5) / 8;
                paint.setTextSize(f2);
                if (str.equals("0") || str.equals("1")) {
                    canvas.drawText("Day", canvas.getWidth() / 2, i18 + i19, paint);
                } else {
                    canvas.drawText("Days", canvas.getWidth() / 2, i18 + i19, paint);
                }
                // The count and label are drawn twice: first with the colored gradient and shadow
                // as a glow, then plain white on top. The heart outline is drawn last so it sits
                // above the glow.
                paint.setShader(null);
                paint.clearShadowLayer();
                paint.setColor(-1);
                paint.setTextSize(f);
                canvas.drawText(str, canvas.getWidth() / 2, i18, paint);
                paint.setTextSize(f2);
                if (str.equals("0") || str.equals("1")) {
                    canvas.drawText("Day", canvas.getWidth() / 2, i18 + i19, paint);
                } else {
                    canvas.drawText("Days", canvas.getWidth() / 2, i18 + i19, paint);
                }
                drawDrawableCentered(canvas, drawable, canvas.getHeight() / 2, canvas.getWidth() / 2, i16);
                break;
            case 5:
                // Layout 5: the count and label with two avatars. When i is 8 both avatars sit on
                // the vertical center line; otherwise they are placed diagonally, with the count
                // top-right and the label bottom-left.
                Bitmap loadCircularAvatar3 = loadCircularAvatar(context, conversationItem.getAvatar1());
                Bitmap loadCircularAvatar4 = loadCircularAvatar(context, conversationItem.getAvatar2());
                paint.setTextAlign(Paint.Align.CENTER);
                if (i == 8) {
                    paint.setTextSize(70.0f);
                    canvas.drawText(str, canvas.getWidth() / 2, 200.0f, paint);
                    paint.setTextSize(40.0f);
                    if (str.equals("0") || str.equals("1")) {
                        canvas.drawText("Day", canvas.getWidth() / 2, 270.0f, paint);
                    } else {
                        canvas.drawText("Days", canvas.getWidth() / 2, 270.0f, paint);
                    }
                    drawBitmapCentered(canvas, 180, 180, canvas.getHeight() / 2, loadCircularAvatar3);
                    drawBitmapCentered(canvas, 180, 620, canvas.getHeight() / 2, loadCircularAvatar4);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(5.0f);
                    canvas.drawCircle(180.0f, canvas.getHeight() / 2, 90.0f, paint);
                    canvas.drawCircle(620.0f, canvas.getHeight() / 2, 90.0f, paint);
                    break;
                } else {
                    paint.setTextSize(105.0f);
                    canvas.drawText(str, 600.0f, 250.0f, paint);
                    paint.setTextSize(85.0f);
                    if (str.equals("0") || str.equals("1")) {
                        canvas.drawText("Day", 200.0f, 610.0f, paint);
                    } else {
                        canvas.drawText("Days", 200.0f, 610.0f, paint);
                    }
                    drawBitmapCentered(canvas, 300, 216, 225, loadCircularAvatar3);
                    drawBitmapCentered(canvas, 300, 584, 575, loadCircularAvatar4);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(7.0f);
                    canvas.drawCircle(216.0f, 225.0f, 150.0f, paint);
                    canvas.drawCircle(584.0f, 575.0f, 150.0f, paint);
                    break;
                }
            case 6:
                Bitmap loadCircularAvatar5 = loadCircularAvatar(context, conversationItem.getAvatar1());
                String formatDateLabel = LauncherUtils.formatDateLabel(context, conversationItem.getTime());
                paint.setTextAlign(Paint.Align.LEFT);
                // Layout 6: the avatar square is a third of the bitmap height, and center is used
                // for both x and y, so it sits near the top-left. For 800, height=266, offset=53
                // and center=186; for 377, height=125, offset=31 and center=93.
                int height = canvas.getHeight() / 3;
                int center;
                if (i == 8) {
                    int i20 = height / 4;
                    center = (height / 2) + i20;
                    paint.setTextSize(33.0f);
                    paint.setAlpha(255);
                    float f3 = i20;
                    canvas.drawText(content, f3, 200.0f, paint);
                    drawDaysLabel(canvas, paint, str, i20, 345, 90, false, Paint.Align.LEFT);
                    paint.setTextSize(29.0f);
                    canvas.drawText(formatDateLabel, f3, 236.0f, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(5.0f);
                } else {
                    int i22 = height / 5;
                    center = (height / 2) + i22;
                    paint.setTextSize(67.0f);
                    paint.setAlpha(255);
                    float f4 = i22;
                    canvas.drawText(content, f4, 400.0f, paint);
                    drawDaysLabel(canvas, paint, str, i22, 736, 160, false, Paint.Align.LEFT);
                    paint.setTextSize(59.0f);
                    canvas.drawText(formatDateLabel, f4, 475.0f, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(7.0f);
                }
                // Alpha 200 applies to the ring; the avatar itself is drawn with a null paint.
                paint.setAlpha(200);
                drawBitmapCentered(canvas, height, center, center, loadCircularAvatar5);
                canvas.drawCircle(center, center, height / 2, paint);
                break;
            case 7:
                // Layout 7: content and date are right-aligned near the right edge. drawDaysLabel
                // leaves the paint LEFT-aligned, so RIGHT is set again before the date is drawn.
                String formatDateLabel2 = LauncherUtils.formatDateLabel(context, conversationItem.getTime());
                paint.setTextAlign(Paint.Align.RIGHT);
                if (i == 8) {
                    paint.setTextSize(33.0f);
                    paint.setAlpha(255);
                    canvas.drawText(content, 760.0f, 60.0f, paint);
                    drawDaysLabel(canvas, paint, str, 30, 345, 90, false, Paint.Align.LEFT);
                    paint.setTextAlign(Paint.Align.RIGHT);
                    paint.setTextSize(29.0f);
                    canvas.drawText(formatDateLabel2, 760.0f, 105.0f, paint);
                    break;
                } else {
                    paint.setTextSize(67.0f);
                    paint.setAlpha(255);
                    canvas.drawText(content, 750.0f, 100.0f, paint);
                    drawDaysLabel(canvas, paint, str, 50, 736, 160, false, Paint.Align.LEFT);
                    paint.setTextAlign(Paint.Align.RIGHT);
                    paint.setTextSize(59.0f);
                    canvas.drawText(formatDateLabel2, 750.0f, 183.0f, paint);
                    break;
                }
            case 8:
                // Layout 8: avatar ring, content and date in white, then a filled band in the text
                // color across the lower part with black years, months and days columns. It reuses
                // the same elapsed-date arithmetic as layout 2, with years clamped through
                // Math.max.
                Bitmap loadCircularAvatar6 = loadCircularAvatar(context, conversationItem.getAvatar1());
                String formatDateLabel3 = LauncherUtils.formatDateLabel(context, conversationItem.getTime());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setStyle(Paint.Style.STROKE);
                Calendar calendar3 = Calendar.getInstance();
                int i29 = calendar3.get(1);
                int i30 = calendar3.get(2);
                int i31 = calendar3.get(5);
                calendar3.setTimeInMillis(conversationItem.getTime());
                calendar3.set(i29, i30, i31);
                calendar3.setTimeInMillis(calendar3.getTimeInMillis() - conversationItem.getTime());
                int i28 = calendar3.get(1) - 1970;
                int i27 = calendar3.get(2);
                int i26 = calendar3.get(5) - 1;
                int max = Math.max(i28, 0);
                if (i == 8) {
                    int i24;
                    paint.setStrokeWidth(4.0f);
                    drawBitmapCentered(canvas, 120, 400, 82, loadCircularAvatar6);
                    canvas.drawCircle(400.0f, 82.0f, 60.0f, paint);
                    paint.setColor(-1);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextSize(25.0f);
                    canvas.drawText(content, 400.0f, 178.0f, paint);
                    paint.setAlpha(190);
                    paint.setTextSize(22.0f);
                    canvas.drawText(formatDateLabel3, 400.0f, 210.0f, paint);
                    paint.setAlpha(255);
                    paint.setColor(conversationItem.getColorText());
                    canvas.drawRect(0.0f, 225.0f, 800.0f, 377.0f, paint);
                    paint.setColor(-16777216);
                    if (i27 > 1) {
                        drawTextWithSubtext(canvas, NumberFormatUtils.format(i27, ""), "months", 65, 400, 288, 5, paint);
                    } else {
                        drawTextWithSubtext(canvas, NumberFormatUtils.format(i27, ""), "month", 65, 400, 288, 5, paint);
                    }
                    // The years column's returned subtext baseline (i24) positions two short
                    // vertical dividers between the three columns, each ending 16 px above that
                    // baseline.
                    if (max > 1) {
                        i24 = drawTextWithSubtext(canvas, NumberFormatUtils.format(max, ""), "years", 65, 200, 288, 5, paint);
                    } else {
                        i24 = drawTextWithSubtext(canvas, NumberFormatUtils.format(max, ""), "year", 65, 200, 288, 5, paint);
                    }
                    if (i26 > 1) {
                        drawTextWithSubtext(canvas, NumberFormatUtils.format(i26, ""), "days", 65, 600, 288, 5, paint);
                    } else {
                        drawTextWithSubtext(canvas, NumberFormatUtils.format(i26, ""), "day", 65, 600, 288, 5, paint);
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2.0f);
                    canvas.drawLine(300.0f, i24 - 16, 300.0f, i24, paint);
                    canvas.drawLine(500.0f, i24 - 16, 500.0f, i24, paint);
                    paint.setStyle(Paint.Style.FILL);
                    // str.concat appends the phrase directly to the day-count text.
                    if (str.equals("0") || str.equals("1")) {
                        canvas.drawText(str.concat(" day since"), 400.0f, 360.0f, paint);
                        break;
                    } else {
                        canvas.drawText(str.concat(" days since"), 400.0f, 360.0f, paint);
                        break;
                    }
                } else {
                    int i24;
                    paint.setStrokeWidth(7.0f);
                    drawBitmapCentered(canvas, 260, 400, 170, loadCircularAvatar6);
                    canvas.drawCircle(400.0f, 170.0f, 130.0f, paint);
                    paint.setColor(-1);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextSize(50.0f);
                    canvas.drawText(content, 400.0f, 370.0f, paint);
                    paint.setAlpha(190);
                    paint.setTextSize(40.0f);
                    canvas.drawText(formatDateLabel3, 400.0f, 430.0f, paint);
                    paint.setAlpha(255);
                    paint.setColor(conversationItem.getColorText());
                    canvas.drawRect(0.0f, 455.0f, 800.0f, 800.0f, paint);
                    paint.setColor(-16777216);
                    if (i27 > 1) {
                        drawTextWithSubtext(canvas, NumberFormatUtils.format(i27, ""), "months", 150, 400, 600, 10, paint);
                    } else {
                        drawTextWithSubtext(canvas, NumberFormatUtils.format(i27, ""), "month", 150, 400, 600, 10, paint);
                    }
                    if (max > 1) {
                        i24 = drawTextWithSubtext(canvas, NumberFormatUtils.format(max, ""), "years", 150, 170, 600, 10, paint);
                    } else {
                        i24 = drawTextWithSubtext(canvas, NumberFormatUtils.format(max, ""), "year", 150, 170, 600, 10, paint);
                    }
                    if (i26 > 1) {
                        drawTextWithSubtext(canvas, NumberFormatUtils.format(i26, ""), "days", 150, 630, 600, 10, paint);
                    } else {
                        drawTextWithSubtext(canvas, NumberFormatUtils.format(i26, ""), "day", 150, 630, 600, 10, paint);
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(4.0f);
                    canvas.drawLine(275.0f, i24 - 16, 275.0f, i24, paint);
                    canvas.drawLine(525.0f, i24 - 16, 525.0f, i24, paint);
                    paint.setStyle(Paint.Style.FILL);
                    if (str.equals("0") || str.equals("1")) {
                        canvas.drawText(str.concat(" day since"), 400.0f, 760.0f, paint);
                        break;
                    } else {
                        canvas.drawText(str.concat(" days since"), 400.0f, 760.0f, paint);
                        break;
                    }
                }
            case 9:
                // Layout 9: the count at size 250, vertically centered by adding half its bound
                // height to the middle of the bitmap. It is drawn as a uniform glow pass and then
                // as white on top.
                int[] iArr2 = {conversationItem.getColorText(), conversationItem.getColorText()};
                Rect rect = new Rect();
                paint.setTextSize(250.0f);
                paint.getTextBounds(str, 0, str.length(), rect);
                paint.setShadowLayer(15.0f, 0.0f, 0.0f, iArr2[0]);
                paint.setShader(new LinearGradient(0.0f, 0.0f, 800.0f, 800.0f, iArr2, (float[]) null, Shader.TileMode.CLAMP));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(str, canvas.getWidth() / 2, (canvas.getHeight() / 2) + (rect.height() / 2), paint);
                paint.setColor(-1);
                paint.setShader(null);
                paint.clearShadowLayer();
                canvas.drawText(str, canvas.getWidth() / 2, (canvas.getHeight() / 2) + (rect.height() / 2), paint);
                break;
            case 10:
                // Layout 10: the count at size 240 with its baseline 30 px above the bottom, and
                // the content at the top-left. Each is drawn as a glow pass and then white; the
                // content uses a smaller shadow radius (5 or 7) and text size (30 or 40).
                int[] iArr3 = {conversationItem.getColorText(), conversationItem.getColorText()};
                paint.setTextSize(240.0f);
                paint.setShadowLayer(15.0f, 0.0f, 0.0f, iArr3[0]);
                paint.setShader(new LinearGradient(0.0f, 0.0f, 800.0f, 800.0f, iArr3, (float[]) null, Shader.TileMode.CLAMP));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(str, canvas.getWidth() / 2, canvas.getHeight() - 30, paint);
                paint.setColor(-1);
                paint.setShader(null);
                paint.clearShadowLayer();
                canvas.drawText(str, canvas.getWidth() / 2, canvas.getHeight() - 30, paint);
                paint.setTextSize(40.0f);
                if (i == 8) {
                    paint.setTextSize(30.0f);
                    paint.setShadowLayer(5.0f, 0.0f, 0.0f, iArr3[0]);
                    paint.setShader(new LinearGradient(0.0f, 0.0f, 800.0f, 800.0f, iArr3, (float[]) null, Shader.TileMode.CLAMP));
                } else {
                    paint.setShadowLayer(7.0f, 0.0f, 0.0f, iArr3[0]);
                    paint.setShader(new LinearGradient(0.0f, 0.0f, 800.0f, 800.0f, iArr3, (float[]) null, Shader.TileMode.CLAMP));
                }
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(content, 40.0f, i == 8 ? 60 : 75, paint);
                paint.setColor(-1);
                paint.setShader(null);
                paint.clearShadowLayer();
                canvas.drawText(content, 40.0f, i == 8 ? 60 : 75, paint);
                break;
            case 11:
                // Layout 11: the icon at the top-right, the content at the top-left, the date
                // right-aligned near the bottom, and the count with its label left-aligned near
                // the bottom. i34 sets the content baseline (60 or 75).
                paint.setTextSize(40.0f);
                int i34 = 60;
                if (i == 8) {
                    paint.setTextSize(30.0f);
                    drawDrawableCentered(canvas, createFromList, 50, 750, 50);
                    i34 = 60;
                } else {
                    drawDrawableCentered(canvas, createFromList, 60, 740, 75);
                    i34 = 75;
                }
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(content, 40.0f, i34, paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(LauncherUtils.formatDate(context, conversationItem.getTime()), 760.0f, canvas.getHeight() - 40, paint);
                drawDaysLabel(canvas, paint, str, 40, canvas.getHeight() - 40, i == 8 ? 60 : 120, false, Paint.Align.LEFT);
                break;
        }
        // Layouts leave the paint in STROKE, at alpha 130 or 200, or in other states. Resetting to
        // FILL, no xfermode and alpha 255 makes the rounded mask below fully opaque.
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(null);
        paint.setAlpha(255);
        // Only the mask's alpha matters to DST_IN. The corner radius is 51.2 for the 800-tall
        // bitmap and height/10 for the 377-tall one, which is integer 37.
        Bitmap createBitmap3 = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        new Canvas(createBitmap3).drawRoundRect(0.0f, 0.0f, createBitmap3.getWidth(), createBitmap3.getHeight(), i != 8 ? 51.2f : createBitmap3.getHeight() / 10, i != 8 ? 51.2f : createBitmap3.getHeight() / 10, paint);
        // DST_IN keeps destination pixels only where the mask has alpha, so the four corners
        // outside the rounded rectangle become transparent in the returned bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(createBitmap3, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return createBitmap;
    }

    /**
     * Falls back to the backtick-quoted column name, as some queries label columns. If neither is
     * found, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndexCompat(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`" + str + "`");
    }

    /**
     * The distance API exists only from API 31; earlier versions always report 0.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * Parses the bytes as an X.509 certificate and builds multi-line text with the subject,
     * issuer, serial, and colon-hex MD5, SHA-1 ("SHA") and SHA-256 digests of the raw bytes. A
     * null input, a parse failure or a missing digest algorithm returns null.
     */
    public static String describeCertificate(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        StringBuilder append = new StringBuilder("Certificate subject: ");
        try {
            X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(byteArrayInputStream);
            StringBuilder append2 = append.append(x509Certificate.getSubjectDN()).append("\nCertificate issuer: ").append(x509Certificate.getIssuerDN()).append("\nCertificate serial number: ").append(x509Certificate.getSerialNumber()).append("\nMD5: ");
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bArr);
            StringBuilder append3 = append2.append(bytesToColonHex(messageDigest.digest())).append("\nSHA1: ");
            messageDigest.reset();
            MessageDigest messageDigest2 = MessageDigest.getInstance("SHA");
            messageDigest2.update(bArr);
            StringBuilder append4 = append3.append(bytesToColonHex(messageDigest2.digest())).append("\nSHA256: ");
            messageDigest2.reset();
            MessageDigest messageDigest3 = MessageDigest.getInstance("SHA256");
            messageDigest3.update(bArr);
            return append4.append(bytesToColonHex(messageDigest3.digest())).toString();
        } catch (CertificateException unused) {
            return null;
        } catch (NoSuchAlgorithmException unused2) {
            return null;
        }
    }

    /**
     * API 23 and above use the framework getter. Below that, a reflective lookup is cached once.
     * If invoking it throws, the method slot is nulled while its flag stays set, so every later
     * call returns 0, the left-to-right direction, without retrying.
     */
    public static int getDrawableLayoutDirection(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.getLayoutDirection();
        }
        if (!getLayoutDirectionMethodFetched) {
            try {
                Method declaredMethod = Drawable.class.getDeclaredMethod("getLayoutDirection", (Class[]) null);
                getLayoutDirectionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e);
            }
            getLayoutDirectionMethodFetched = true;
        }
        Method method = getLayoutDirectionMethod;
        if (method != null) {
            try {
                return ((Integer) method.invoke(drawable, (Object[]) null)).intValue();
            } catch (Exception e2) {
                Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e2);
                getLayoutDirectionMethod = null;
            }
        }
        return 0;
    }

    /**
     * Throws for a key that matches no known feature. Otherwise returns true if any matching entry
     * is supported by the framework or by the WebView.
     */
    public static boolean isFeatureAvailable(String str) {
        // More than one internal feature entry can share a public name, so all matches are
        // collected before checking support.
        Collection collection = Arrays.asList(WebViewFeatureInternal.values());
        HashSet hashSet = new HashSet();
        for (ConditionallySupportedFeature featureBase : (Collection<ConditionallySupportedFeature>) collection) {
            if (featureBase.getPublicFeatureName().equals(str)) {
                hashSet.add(featureBase);
            }
        }
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
        for (ConditionallySupportedFeature featureBase2 : (HashSet<ConditionallySupportedFeature>) hashSet) {
            WebViewFeatureInternal featureInfo = (WebViewFeatureInternal) featureBase2;
            // One supported match, by either the framework or the installed WebView, is enough for
            // true.
            if (featureInfo.isSupportedByFramework() || featureInfo.isSupportedByWebView()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null, empty or undecodable path returns the bundled default avatar asset without cropping.
     * Otherwise a black circle of radius width/2 is drawn, and SRC_IN keeps only the photo pixels
     * inside it. For a 400x600 image the circle is centered at (200, 300) with radius 200, and the
     * rest stays transparent.
     */
    public static Bitmap loadCircularAvatar(Context context, String str) {
        Bitmap decodeFile = (str == null || str.isEmpty()) ? null : BitmapFactory.decodeFile(str);
        if (decodeFile == null) {
            return LauncherUtils.loadAssetBitmap(context, "image/im_avatar.png");
        }
        Paint paint = new Paint(1);
        paint.setColor(-16777216);
        Bitmap createBitmap = Bitmap.createBitmap(decodeFile.getWidth(), decodeFile.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawCircle(createBitmap.getWidth() / 2, createBitmap.getHeight() / 2, createBitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(decodeFile, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    /**
     * From API 31 the effect reports how much of the pull it consumed. Earlier versions apply the
     * pull and report all of f as consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    public static String getRequestPathAndQuery(HttpUrl httpUrlRequest) {
        int length = httpUrlRequest.scheme().length() + 3;
        String str = httpUrlRequest.toString();
        int indexOf = str.indexOf(47, length);
        int length2 = str.length();
        String substring = str.substring(indexOf, Util.delimiterOffset(str, indexOf, length2, "?#"));
        String query = httpUrlRequest.encodedQuery();
        if (query != null) {
            substring = substring + "?" + query;
        }
        return substring;
    }

    /**
     * Same caching pattern as the getter: true only after a successful framework or reflective
     * call. An invocation failure nulls the cached method, so every later call on older versions
     * returns false.
     */
    public static boolean setDrawableLayoutDirection(Drawable drawable, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.setLayoutDirection(i);
        }
        if (!setLayoutDirectionMethodFetched) {
            try {
                Method declaredMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", Integer.TYPE);
                setLayoutDirectionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e);
            }
            setLayoutDirectionMethodFetched = true;
        }
        Method method = setLayoutDirectionMethod;
        if (method != null) {
            try {
                method.invoke(drawable, Integer.valueOf(i));
                return true;
            } catch (Exception e2) {
                Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection", e2);
                setLayoutDirectionMethod = null;
            }
        }
        return false;
    }

    /**
     * Calls the framework tint setter directly, with no SDK-level branch.
     */
    public static void setTint(Drawable drawable, int i) {
        drawable.setTint(i);
    }

    public static void setTintList(Drawable drawable, ColorStateList colorStateList) {
        drawable.setTintList(colorStateList);
    }

    /**
     * Abstract hooks for subclasses: float property access on a target object, error reporting and
     * item-set change notification. No static method here calls them.
     */
    public abstract void setFloatValue(Object obj, float f);

    public abstract float getFloatValue(Object obj);

    public abstract void onError(Throwable th);

    public abstract void onItemsChanged(Set set);
}

/*
 * Reads four attributes from the context's current theme, plus the display density, once at
 * construction, and keeps them in final fields. Each lookup goes through
 * WidgetRenderer.resolveThemeAttribute. A null result gives false or 0 instead of throwing.
 */
package app.theme3;

import app.watchface2.WidgetRenderer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ThemeAttributes {
    public static final int ROUNDED_FIVE = (int) Math.round(5.1000000000000005);

    public final boolean darkEnabled;
    public final float density;
    public final int primaryAttr, secondaryAttr, tertiaryAttr;

    public ThemeAttributes(Context context) {
        TypedValue added = WidgetRenderer.resolveThemeAttribute(2130968963, context);
        // Only a boolean-typed value with nonzero data counts as enabled; an integer or missing
        // value leaves it false.
        darkEnabled = added != null
                && added.type == TypedValue.TYPE_INT_BOOLEAN
                && added.data != 0;

        TypedValue await = WidgetRenderer.resolveThemeAttribute(2130968962, context);
        // The raw data is kept whatever its type, so a color or a reference id is stored as is.
        primaryAttr = await != null ? await.data : 0;

        TypedValue location = WidgetRenderer.resolveThemeAttribute(2130968961, context);
        secondaryAttr = location != null ? location.data : 0;

        TypedValue nullable = WidgetRenderer.resolveThemeAttribute(2130968846, context);
        tertiaryAttr = nullable != null ? nullable.data : 0;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
    }
}

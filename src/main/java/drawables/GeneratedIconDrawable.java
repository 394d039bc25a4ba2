/*
 * Draws the live calendar icon from the current date each time it is drawn: a white rounded
 * square, then the weekday name near the top, then the day of the month below it. Every size and
 * position is a fraction of the bounds, so the icon scales to any size. One shared Paint is set up
 * again before each of the three draws, and a color filter set on it applies to all three.
 */
package drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.Calendar;

/**
 * The live calendar icon: a white rounded square with today's weekday in red above today's day of
 * the month, drawn at the time of each draw.
 */
public final class GeneratedIconDrawable extends Drawable {
    public final Context context;
    public final int size;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GeneratedIconDrawable(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float w = bounds.width();
        float h = bounds.height();
        // Same corner as the other icons: 42/180 of the edge.
        paint.setTypeface(Typeface.DEFAULT);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(bounds), w * 42.0f / 180.0f, h * 42.0f / 180.0f, paint);

        // The date is read on every draw, so a redraw after midnight shows the new day.
        Calendar calendar = Calendar.getInstance();
        // With center alignment the x given to drawText is the middle of the text, so w / 2
        // centers it.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#FF3B30"));
        // Text follows the height: at 180 px the weekday is 30.6 px with its baseline at 52.2 px,
        // and the day number is 93.6 px with its baseline at 144 px.
        paint.setTextSize(h * 0.17f);
        String day = LauncherUtils.getDayName(calendar.get(Calendar.DAY_OF_WEEK), context);
        canvas.drawText(day, bounds.left + w / 2.0f, bounds.top + h * 0.29f, paint);

        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        paint.setTextSize(h * 0.52f);
        canvas.drawText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), bounds.left + w / 2.0f, bounds.top + h * 0.8f, paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // The rounded corners leave transparent pixels, so the icon is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}

package clock;

import android.content.Context;
import android.graphics.Bitmap;

import app.watchface.ClockFaces;

/**
 * Wide world clock: the four cities' dials in a row, each with its day and its offset from here.
 */
public final class WeatherWidgetView extends ClockView {
    public WeatherWidgetView(Context context) {
        super(context);
    }

    @Override
    public final Bitmap drawClock() {
        return ClockFaces.drawWorldClockStrip(getContext(), this.viewWidth, this.viewHeight, this.itemClock);
    }
}

package clock;

import android.content.Context;
import android.graphics.Bitmap;

import app.watchface.ClockFaces;

/**
 * Square world clock, style 0: the four cities' dials in a 2 by 2 grid.
 */
public final class ClockWidgetView extends ClockView {
    public ClockWidgetView(Context context) {
        super(context);
    }

    @Override
    public final Bitmap drawClock() {
        return ClockFaces.drawWorldClockGrid(getContext(), this.viewWidth, this.itemClock);
    }
}

package clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.theme.WorldClockItem;

/**
 * World-clock content of a clock card. The card's icon view is taken in by setup and shows the
 * drawn clock; each style draws its own picture of the item's cities.
 */
public abstract class ClockView extends RelativeLayout {
    public ImageView imageView;
    public int viewWidth;
    public int viewHeight;
    public WorldClockItem itemClock;

    public ClockView(Context context) {
        super(context);
    }

    public void setup(ImageView imageView, int width, int height) {
        this.imageView = imageView;
        this.viewWidth = width;
        this.viewHeight = height;
        addView(imageView, 0, new RelativeLayout.LayoutParams(-1, -1));
    }

    public void setItemWidgetClock(WorldClockItem itemClock) {
        this.itemClock = itemClock;
        refresh();
    }

    /**
     * The clock is redrawn when the card becomes visible; the hands need no other work while it
     * is hidden.
     */
    public void setRunning(boolean running) {
        if (running) {
            refresh();
        }
    }

    /**
     * Redraws the clock at the current time.
     */
    public void refresh() {
        this.imageView.setImageBitmap(drawClock());
    }

    public abstract Bitmap drawClock();
}

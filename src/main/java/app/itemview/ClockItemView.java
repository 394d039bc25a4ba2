/*
 * Shows a locked card with a clock or weather view chosen by the WorldClockItem's style: style 0
 * and style 1 give two different clock views sized as squares, and any other style gives a wider
 * weather view. The chosen ClockView is set up with the icon, bound to the item and laid over the
 * card in the overlay container. onContentChanged starts or stops the view, and onReset refreshes
 * it only while the card is active.
 */
package app.itemview;

import android.content.Context;
import android.graphics.Color;

import com.dortanix.iphonelauncher.itemapp.LauncherItem;

import clock.AnalogClockView;
import clock.ClockView;
import clock.ClockWidgetView;
import clock.WeatherWidgetView;
import app.theme.WorldClockItem;
import app.launcher.ui2.ClickableImageView;

public final class ClockItemView extends LockedItemView {
    
    /**
     * Null until setApps runs; onContentChanged and onReset use it without a check, so they must
     * only be called after setApps.
     */
    public ClockView clockView;

    public ClockItemView(Context context) {
        super(context);
    }

    public ClockView getViewClock() {
        return this.clockView;
    }

    @Override // LockedItemView / CardItemView
    public final void onContentChanged(boolean available) {
        this.isAnimating = available;
        this.clockView.setRunning(available);
    }

    @Override // LockedItemView / CardItemView
    public final void onReset() {
        // Skips the refresh while the card is inactive.
        if (!this.isAnimating) return;
        this.clockView.refresh();
    }

    @Override // LockedItemView / CardItemView
    public void setApps(LauncherItem item) {
        super.setApps(item);
        
        WorldClockItem itemClock = (WorldClockItem) item;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        
        // 85.2% of screen width
        int widthPercent = screenWidth;
        // At 1080 px, width is 920 and size is 425.
        int width = (int) ((widthPercent * 85.2f) / 100.0f);
        
        // 39.4% of screen width
        int sizePercent = screenWidth;
        int size = (int) ((sizePercent * 39.4f) / 100.0f);
        
        // Check style
        if (itemClock.getStyle() == 0) {
            this.clockView = new ClockWidgetView(getContext());
            ClockView clock = this.clockView;
            ClickableImageView icon = this.icon;
            
            clock.setup(icon, size, size);
            this.clockView.setItemWidgetClock(itemClock);
            this.overlayContainer.addView(this.clockView, -1, -1);
            
        } else if (itemClock.getStyle() == 1) {
            this.clockView = new AnalogClockView(getContext());
            ClockView clock = this.clockView;
            ClickableImageView icon = this.icon;
            
            clock.setup(icon, size, size);
            this.clockView.setItemWidgetClock(itemClock);
            this.overlayContainer.addView(this.clockView, -1, -1);
            
        } else {
            this.clockView = new WeatherWidgetView(getContext());
            ClockView clock = this.clockView;
            ClickableImageView icon = this.icon;
            
            // Only the weather view receives the wide width as its first dimension; the clock
            // views get size for both.
            clock.setup(icon, width, size);
            this.clockView.setItemWidgetClock(itemClock);
            this.overlayContainer.addView(this.clockView, -1, -1);
        }
        
        // Set card color after assignment
        this.cardView.setCardBackgroundColor(Color.parseColor("#1c1c1e"));
    }
}

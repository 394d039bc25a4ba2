/*
 * Shows a locked card with an AnimatedIconView built from the item's ClockTheme and laid over the
 * card. onContentChanged starts or stops it, onReset refreshes it only while the card is active,
 * and refreshState reapplies the lock overlay.
 */
package app.itemview;

import android.content.Context;

import com.dortanix.iphonelauncher.itemapp.LauncherItem;

import app.clock.AnimatedIconView;
import app.theme.ClockTheme;
import app.launcher.ui2.ClickableImageView;

public final class WidgetItemView extends LockedItemView {
    
    /**
     * Null until setApps runs; the lifecycle methods use it without a check.
     */
    public AnimatedIconView widget;

    public WidgetItemView(Context context) {
        super(context);
    }

    @Override // LockedItemView / CardItemView
    public final void onContentChanged(boolean available) {
        this.isAnimating = available;
        this.widget.setRunning(available);
    }

    @Override // LockedItemView / CardItemView
    public final void onReset() {
        // Skips the refresh while the card is inactive.
        if (!this.isAnimating) return;
        this.widget.refresh();
    }

    @Override // LockedItemView / CardItemView
    public final void refreshState() {
        updateLockOverlay();
    }

    @Override // LockedItemView / CardItemView
    public void setApps(LauncherItem item) {
        super.setApps(item);
        
        ClockTheme theme = (ClockTheme) item;
        this.widget = new AnimatedIconView(getContext());
        
        AnimatedIconView animIcon = this.widget;
        ClickableImageView icon = this.icon;
        // The icon is passed to the animated view during setup, before the view is added over the
        // card.
        animIcon.setup(icon, theme);
        
        this.overlayContainer.addView(this.widget, -1, -1);
        
        // Check simmetric theme
        boolean isSimmetric = theme.isCircle() || 
                             theme.getStyle() == 13 || 
                             theme.getStyle() == 14;
        
        // Circle themes and styles 13 and 14 get no card shadow. All others get 3% of width in
        // integer arithmetic: 32 px at 1080 px.
        if (isSimmetric) {
            this.cardView.setCardElevation(0.0f);
            return;
        }
        
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.cardView.setCardElevation((screenWidth * 3) / 100);
    }
}

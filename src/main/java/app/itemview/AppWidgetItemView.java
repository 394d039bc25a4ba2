/*
 * Hosts an app widget inside the card of a CardItemView. Drags and drag images use the card rather
 * than the whole view, and the wiggle state is passed on to widgetHost through setRing. The card's
 * background colour follows the item's AppShortcutItem settings.
 */
package app.itemview;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import app.theme.AppShortcutItem;
import widgethost.AppWidgetHost2;

public final class AppWidgetItemView extends CardItemView {
    
    /**
     * Assigned from outside this class; reset and startAnimation dereference it directly, so it
     * must be set before either runs.
     */
    public AppWidgetHost2 widgetHost;

    public AppWidgetItemView(Context context) {
        super(context);
    }

    @Override // CardItemView
    public final void startIconDrag() {
        // The card serves as both the drag shadow and the local state, so a drop target receives
        // the card view rather than this wrapper; the clip data is a single empty plain-text item.
        startDrag(new ClipData("", new String[]{"text/plain"}, new ClipData.Item("")),
            new View.DragShadowBuilder(this.cardView), this.cardView, 0);
    }

    public AppWidgetHost2 getAppWidgetHostView() {
        return this.widgetHost;
    }

    @Override // CardItemView
    public Drawable getDrawableIm() {
        // The drag image is a snapshot of the card as it is currently drawn, including the hosted
        // widget.
        Drawable utils = new BitmapDrawable(
            getResources(), 
            LauncherUtils.captureView(this.cardView)
        );
        return utils;
    }

    @Override // CardItemView
    public final void reset() {
        super.reset();

        this.widgetHost.setRing(false);
    }
    
    @Override // CardItemView
    public final void startAnimation() {
        super.startAnimation();
        
        this.widgetHost.setRing(true);
    }

    public final void updateCardColor() {
        int backgroundColor = Color.TRANSPARENT;
        
        // Casts apps to AppShortcutItem, so setApps must have been given one; when the background
        // is not shown, the card stays transparent.
        if (((AppShortcutItem) this.apps).isShowBackground()) {
            AppShortcutItem appShortcut = (AppShortcutItem) this.apps;
            backgroundColor = appShortcut.getBackgroundColor();
        }
        
        this.cardView.setCardBackgroundColor(backgroundColor);
    }

    @Override // CardItemView
    public void setApps(LauncherItem item) {
        super.setApps(item);
        
        // Clears the elevation that CardItemView.setApps set, so widget cards draw no shadow.
        this.cardView.setCardElevation(0.0f);
        updateCardColor();
    }
}

/*
 * Shows a locked card whose icon image sits inside a BackgroundHolder, which supplies a background
 * drawable and possibly an AnimationDrawable. setApps hands the holder the icon and the item's
 * area, moves the icon into the holder, and places the holder in the overlay container.
 * onContentChanged starts or stops the holder's animation. refreshState reloads the holder, then
 * reapplies the animation state and the lock overlay. Drag images stack the holder background
 * under the icon.
 */
package app.itemview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortanix.iphonelauncher.itemapp.LauncherItem;

import background.BackgroundHolder;
import app.launcher.ui2.ClickableImageView;

public final class BackgroundItemView extends LockedItemView {
    
    public final BackgroundHolder backgroundView;

    public BackgroundItemView(Context context) {
        super(context);
        this.backgroundView = new BackgroundHolder(context);
    }

    @Override // LockedItemView / CardItemView
    public Drawable getDrawableIm() {
        Drawable foreground = this.icon.getDrawable();
        Drawable background = this.backgroundView.getBgDrawable();
        
        // The background comes first in the layer list so that the icon draws on top; if either
        // drawable is missing, the parent's drag image is used instead.
        if (foreground != null && background != null) {
            LayerDrawable layers = new LayerDrawable(new Drawable[]{background, foreground});
            return layers;
        }
        
        return super.getDrawableIm();
    }

    @Override // LockedItemView / CardItemView
    public final void onContentChanged(boolean available) {
        // Stored even when the holder has no animation, so refreshState can replay the flag after
        // update creates a new one.
        this.isAnimating = available;
        
        BackgroundHolder holder = this.backgroundView;
        AnimationDrawable anim = holder.animation;
        // With no animation there is nothing to start or stop.
        if (anim == null) return;
        
        if (available) {
            // Start animation
            if (anim.isRunning()) return;
            holder.animation.start();
            return;
        }
        
        // Stop animation
        if (anim.isRunning()) {
            holder.animation.stop();
        }
    }

    @Override // LockedItemView / CardItemView
    public final void dragAway() {
        Drawable background = this.backgroundView.getBgDrawable();
        // The icon carries the background only while the parent's dragAway runs, and is set back
        // to transparent afterwards.
        this.icon.setBackground(background);
        
        super.dragAway();
        this.icon.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override // LockedItemView / CardItemView
    public final void refreshState() {
        // The background is updated first, then the overlay. A new animated background plays if
        // the card is animating.
        this.backgroundView.update();
        onContentChanged(this.isAnimating);
        updateLockOverlay();
    }

    @Override // LockedItemView / CardItemView
    public void setApps(LauncherItem item) {
        super.setApps(item);
        
        int style = item.getArea();
        // Both fields are assigned before the first update call below.
        this.backgroundView.imageView = this.icon;
        this.backgroundView.area = style;
        
        BackgroundHolder holder = this.backgroundView;
        ClickableImageView icon = this.icon;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        // The icon is re-parented into the holder and fills it; the holder then fills
        // overlayContainer, which LockedItemView.setApps has already put in the card.
        holder.addView((View) icon, params);
        
        this.backgroundView.update();
        
        BackgroundHolder holder2 = this.backgroundView;
        RelativeLayout.LayoutParams finalParams = new RelativeLayout.LayoutParams(-1, -1);
        this.overlayContainer.addView(holder2, finalParams);
    }
}

/*
 * Shows an app item as a clock icon: a clock-face bitmap in the icon, with a separate second-hand
 * image laid over it that spinAnimator turns once a minute. setApps builds the hand, the face and
 * the animator only the first time the view gets an AppItem; otherwise it removes any hand and
 * defers to FolderIconView. onContentChanged cancels or restarts the spin, onReset redraws the
 * face, and resize re-anchors and redraws the hand. IconRefreshListener redraws the face whenever
 * a rotation repeats or ends.
 */
package app.itemview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.ContainerDrawable;

import app.watchface.ClockFaces;

public final class SpinningIconView extends FolderIconView {
    
    public final int iconSize;
    /**
     * Holds the full screen width in pixels; sizes below are percentages of it.
     */
    public final int screenWidth3;
    public final float cornerRadius;
    public ObjectAnimator spinAnimator;
    public ImageView spinImage;

    public SpinningIconView(Context context) {
        super(context);
        this.screenWidth3 = getResources().getDisplayMetrics().widthPixels;
        int screenWidth2 = this.screenWidth3;
        
        // iconSize is 15% of width, and the radius is 42/180 of iconSize (about 0.2333): at 1080
        // px these are 162 and 37.8.
        this.iconSize = (screenWidth2 * 15) / 100;
        this.cornerRadius = (this.iconSize * 42.0f) / 180.0f;
    }

    @Override // FolderIconView
    public Drawable getDrawableIm() {
        // The second hand is painted onto the new face bitmap at the origin, so the drag image is
        // one flattened picture.
        Bitmap clockFace = ClockFaces.createClockFace(
            getContext(),
            this.iconSize,
            this.cornerRadius
        );
        
        Canvas canvas = new Canvas(clockFace);
        Bitmap secondHand = ClockFaces.drawSecondHand(
            this.iconSize
        );
        canvas.drawBitmap(secondHand, 0.0f, 0.0f, null);
        
        return new ContainerDrawable(clockFace, 0);
    }

    @Override // FolderIconView
    public final void onContentChanged(boolean available) {
        // Verificar item
        LauncherItem item = this.apps;
        // Folder contents are ignored; only an app item spins.
        if (!(item instanceof AppItem)) return;
        
        if (!available) {
            // Stop animation
            ObjectAnimator anim = this.spinAnimator;
            if (anim != null && anim.isRunning()) {
                // Cancelling triggers the listener's end callback, which redraws the face.
                anim.cancel();
                return;
            }
            return;
        }
        
        // Start animation
        ObjectAnimator anim = this.spinAnimator;
        if (anim != null && !anim.isRunning()) {
            float widthPercent = this.screenWidth3;
            // This size comes from the icon-size setting taken as a percent of width; a setting of
            // 14 at 1080 px gives 151. The face and hand are redrawn at that size before the spin
            // restarts.
            int iconSize = (int) ((
                com.dortanix.iphonelauncher.utils.AppUtils.getIconSize(getContext()) * widthPercent
            ) / 100.0f);
            
            Bitmap clockFace = ClockFaces.createClockFace(
                getContext(), 
                iconSize, 
                iconSize * 0.23333F
            );
            this.icon.setImageBitmap(clockFace);
            
            // The hand is redrawn only while it is still attached to this view.
            if (indexOfChild(this.spinImage) != -1) {
                Bitmap secondHand = ClockFaces.drawSecondHand(iconSize);
                this.spinImage.setImageBitmap(secondHand);
            }
            
            // start runs from 0 degrees again rather than resuming where it stopped.
            anim.start();
        }
    }

    @Override // FolderIconView
    public final void onReset() {
        LauncherItem item = this.apps;
        if (item instanceof AppItem) {
            // Uses the fixed 15% size and its radius, not the setting-based size used in setApps
            // and onContentChanged.
            Bitmap clockFace = ClockFaces.createClockFace(
                getContext(), 
                this.iconSize, 
                this.cornerRadius
            );
            this.icon.setImageBitmap(clockFace);
        }
    }

    @Override // FolderIconView
    public final void resize(float scale) {
        super.resize(scale);
        
        // Stop current animation
        ObjectAnimator anim = this.spinAnimator;
        // The animator is cancelled and not restarted here; onContentChanged starts it again. It is
        // null once the view holds something other than an app.
        if (anim != null && anim.isRunning()) {
            anim.cancel();
        }
        
        RelativeLayout.LayoutParams params = 
            (RelativeLayout.LayoutParams) this.spinImage.getLayoutParams();
            
        // Rules 18, 6, 19 and 8 align the hand's start, top, end and bottom with the icon, so the
        // hand covers exactly the icon's area.
        params.addRule(18, this.icon.getId());
        params.addRule(6, this.icon.getId());
        params.addRule(19, this.icon.getId());
        params.addRule(8, this.icon.getId());
        this.spinImage.setLayoutParams(params);
        
        // scale is taken as a percent of width: 15 at 1080 px gives 162 and a pivot of 81, the
        // centre of the hand.
        int iconSize = (int) ((this.screenWidth3 * scale) / 100.0f);
        float pivotCenter = iconSize / 2.0f;
        this.spinImage.setPivotX(pivotCenter);
        this.spinImage.setPivotY(pivotCenter);
        
        Bitmap secondHand = ClockFaces.drawSecondHand(iconSize);
        this.spinImage.setImageBitmap(secondHand);
    }

    @Override // FolderIconView
    public void setApps(LauncherItem item) {
        // The clock is built only on the first call, while apps is still null. Any later call,
        // even with another AppItem, tears the hand down and defers to FolderIconView.
        boolean isFirstSet = this.apps == null;
        boolean isAppItem = item instanceof AppItem;
        
        if (isFirstSet && isAppItem) {
            float screenSize = this.screenWidth3;
            int iconSize = (int) (
                (com.dortanix.iphonelauncher.utils.AppUtils.getIconSize(getContext()) * screenSize) / 100.0f
            );
            
            // Create spin image
            this.spinImage = new ImageView(getContext());
            // The pivot sits at the centre of the icon square so that the hand turns about the
            // middle of the face.
            float pivot = iconSize / 2.0f;
            this.spinImage.setPivotX(pivot);
            this.spinImage.setPivotY(pivot);

            // Pos image
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            params.addRule(18, this.icon.getId());
            params.addRule(6, this.icon.getId());
            params.addRule(19, this.icon.getId());
            params.addRule(8, this.icon.getId());
            addView(this.spinImage, params);

            // apps and the label are set here directly, because this branch does not call
            // FolderIconView.setApps.
            this.apps = item;
            this.label.setText(item.getLabel());

            // The radius factor 0.23333 is the same one IconRefreshListener uses, so redrawn faces
            // match this one.
            Bitmap clockFace = ClockFaces.createClockFace(
                getContext(), 
                iconSize, 
                iconSize * 0.23333F
            );
            this.icon.setImageBitmap(clockFace);
            
            // Spinning hand
            Bitmap secondHand = ClockFaces.drawSecondHand(iconSize);
            this.spinImage.setImageBitmap(secondHand);

            this.spinAnimator = ObjectAnimator.ofPropertyValuesHolder(
                this.spinImage,
                PropertyValuesHolder.ofFloat(
                    View.ROTATION, 
                    0.0f, 
                    360.0f
                )
            );
            
            // One full turn every 60,000 ms, restarting from 0 forever; linear timing keeps the
            // speed even, and each restart fires the listener's repeat callback.
            this.spinAnimator.setDuration(60000L);
            this.spinAnimator.setRepeatCount(-1);
            this.spinAnimator.setRepeatMode(ObjectAnimator.RESTART);
            this.spinAnimator.addListener(new IconRefreshListener(this, iconSize));
            this.spinAnimator.setInterpolator(new LinearInterpolator());
            this.spinAnimator.start();
            
        } else {
            boolean hasSpinImage = indexOfChild(this.spinImage) != -1;
            if (hasSpinImage) {
                // Cancelling fires the listener's end callback once more; the animator is then
                // nulled so that onContentChanged and resize see no animator.
                ObjectAnimator anim = this.spinAnimator;
                anim.cancel();
                this.spinAnimator = null;
                removeView(this.spinImage);
            }
            super.setApps(item);
        }
    }
}

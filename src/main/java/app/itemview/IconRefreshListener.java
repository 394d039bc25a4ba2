/*
 * Redraws the clock face on a SpinningIconView's icon each time the spin animation repeats or
 * ends, while the separate second-hand image keeps turning. SpinningIconView.setApps attaches it
 * and passes the icon size used there.
 */
package app.itemview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.watchface.ClockFaces;

public final class IconRefreshListener extends AnimatorListenerAdapter {

    public final SpinningIconView parentView;
    public final int iconSize;

    public IconRefreshListener(SpinningIconView parentView, int iconSize) {
        this.parentView = parentView;
        this.iconSize = iconSize;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        
        SpinningIconView iconView = this.parentView;
        // The corner radius is 0.23333 of the size, the same factor SpinningIconView uses; a size
        // of 151 gives about 35.2. This also runs after a cancel, because a cancelled Animator
        // still reports its end.
        iconView.icon.setImageBitmap(
            ClockFaces.createClockFace(
                iconView.getContext(), 
                this.iconSize, 
                this.iconSize * 0.23333F
            )
        );
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        
        // loop animation
        SpinningIconView iconView = this.parentView;
        // With a 60-second, endlessly restarting spin, this runs once a minute.
        iconView.icon.setImageBitmap(
            ClockFaces.createClockFace(
                iconView.getContext(), 
                this.iconSize, 
                this.iconSize * 0.23333F
            )
        );
    }
}

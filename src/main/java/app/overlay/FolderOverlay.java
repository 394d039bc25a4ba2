package app.overlay;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.dragdrop.PageController2;
import app.itemview.AppIconView;
import app.launcher.ui2.BlurImageView;

/**
 * The long-press menu over the home screen: a copy of the pressed item's icon (iconView) and the
 * menu rows below or above it (menuContainer), both placed and opened by HomeLayout.showItemMenu.
 * A tap beside them closes the menu.
 */
public final class FolderOverlay extends RelativeLayout implements View.OnClickListener {
    public int index;
    public BlurImageView blurView;
    public AppIconView item;
    public final LinearLayout menuContainer;
    public final ImageView iconView;
    public boolean iconSized;
    public float iconScale = 1.0f;
    public PageController2 listener;

    public FolderOverlay(Context context) {
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        this.iconView = new ImageView(context);
        addView(this.iconView);
        this.menuContainer = new LinearLayout(context);
        this.menuContainer.setOrientation(LinearLayout.VERTICAL);
        // The menu is 66.7% of the screen width, the width showItemMenu places it for. It opens
        // from nothing.
        addView(this.menuContainer, (int) (width * 66.7f / 100.0f), -2);
        this.menuContainer.setScaleX(0.0f);
        this.menuContainer.setScaleY(0.0f);
        this.menuContainer.setAlpha(0.0f);
        setOnClickListener(this);
    }

    public void setActionResult(PageController2 pageController2) {
        this.listener = pageController2;
    }

    @Override
    public void onClick(View view) {
        close(new OverlayDismissTask(this, 1));
    }

    /**
     * Shrinks the menu away, brings the icon copy back to the item's size and fades the blur out;
     * endAction runs when that is done.
     */
    public final void close(Runnable endAction) {
        this.menuContainer.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(200L)
                .setInterpolator(new DecelerateInterpolator()).start();
        this.iconView.animate().scaleX(this.iconScale).scaleY(this.iconScale).setDuration(200L)
                .setInterpolator(new DecelerateInterpolator()).withEndAction(endAction).start();
        if (this.blurView != null && this.index != 0) {
            this.blurView.animate().alpha(0.0f).setDuration(200L).start();
        }
    }
}

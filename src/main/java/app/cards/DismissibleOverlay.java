/*
 * Full-screen layer that shows an expanded card over a dimmed background and animates it back into
 * its widget. dismiss first calls the card's applyChanges. Over 600 ms it then fades the dim,
 * returns the widget view to its stored translation at full size, and shrinks, flips and fades the
 * card onto the widget's place; a DispatchTask runs when the card's animation ends. card,
 * viewWidget, host, startLocation and endLocation must be set before dismiss.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.itemview.CardItemView;
import app.receiver.DispatchTask;
import app.launcher.ui2.BlurImageView;

public final class DismissibleOverlay extends RelativeLayout {
    public HomeLayout host;
    public CardItemView viewWidget;
    public BaseCard card;
    public BlurImageView detailView;
    public PageController2 menuHost;
    /**
     * Read by dismiss as the x and y the card returns to.
     */
    public final int[] startLocation;
    /**
     * Read by dismiss as the width and height the card shrinks to.
     */
    public final int[] endLocation;
    public final View dimView;
    public final int size;

    public DismissibleOverlay(Context context) {
        super(context);
        this.startLocation = new int[2];
        this.endLocation = new int[2];
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 87.8% of the screen width, 948 px at 1080 px; dismiss treats the card as a square of
        // this size when scaling it back.
        this.size = (int)((float)screenWidth * 87.8F / 100.0F);
        this.dimView = new View(context);
        this.dimView.setBackgroundColor(Color.parseColor("#60000000"));
        this.dimView.setAlpha(0.0F);
        this.addView(this.dimView, -1, -1);
        this.setOnClickListener(new DismissListener(this));
    }

    public final void dismiss() {
        this.card.applyChanges();
        this.dimView.animate().alpha(0.0F).setDuration(600L).start();
        if (host.getPageShowReal() != 0) this.detailView.animate().alpha(0.0F).setDuration(600L).start();
        this.viewWidget.animate().translationX(this.viewWidget.getTranX()).
                translationY(this.viewWidget.getTranY()).scaleX(1.0F).
                scaleY(1.0F).rotationY(0.0F).alpha(1.0F).
                setDuration(600L).setInterpolator(new DecelerateInterpolator(1.5F)).start();
        // With the default centre pivot, the left edge is translation + (size - width) / 2, so
        // subtracting that term lands it at startLocation. For example, size 948, width 300 and x
        // 100 give a translation of -224 and a scale of 300/948.
        this.card.animate().translationX((float)(this.startLocation[0] - (this.size - this.endLocation[0]) / 2))
                .translationY((float)(this.startLocation[1] - (this.size - this.endLocation[1]) / 2))
                .rotationY(-180.0F).scaleX((float)this.endLocation[0] / (float)this.size)
                .scaleY((float)this.endLocation[1] / (float)this.size).alpha(0.0F).
                        setDuration(600L).withEndAction(new DispatchTask(this, 19)).setInterpolator(
                                new DecelerateInterpolator(1.5F)).start();
    }
}

/*
 * Serves as the base for large card-shaped launcher items. It builds a rounded CardView sized from
 * the screen width and the item's area, with the label placed below the card and a small badge
 * beside it, and it owns the wiggle animation. Subclasses call this setApps first and then fill
 * the card, and they override onContentChanged and refreshState. isAnimating records the last
 * onContentChanged flag so subclasses can decide whether to refresh. A click hands the item, cast
 * to WidgetItem, to the touch listener.
 */
package app.itemview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

import drag.DragResult;

public class CardItemView extends AppIconView {
    
    public CardView cardView;
    /**
     * The last value passed to onContentChanged; subclasses check it before refreshing their
     * content.
     */
    public boolean isAnimating;
    public DragResult dragResult;

    public CardItemView(Context context) {
        super(context);
        
        // Wiggle: rotation swings between -1 and 1 degrees over 150 ms and reverses forever, while
        // scale moves between 0.99 and 1.01 over 200 ms; because the periods differ, the combined
        // motion repeats only every 600 ms.
        ObjectAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(
                View.ROTATION, 
                -1.0f, 
                1.0f
            )
        );
        rotationAnim.setDuration(150L);
        rotationAnim.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnim.setRepeatMode(ObjectAnimator.REVERSE);
        rotationAnim.setInterpolator(new LinearInterpolator());
        
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(
                View.SCALE_X, 
                0.99f, 
                1.01f
            ),
            PropertyValuesHolder.ofFloat(
                View.SCALE_Y, 
                0.99f,
                1.01f
            )
        );
        scaleAnim.setDuration(200L);
        scaleAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnim.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnim.setInterpolator(new LinearInterpolator());
        
        // ringAnimator is inherited, and both animations play together inside it.
        this.ringAnimator = new AnimatorSet();
        this.ringAnimator.playTogether(rotationAnim, scaleAnim);
    }
    
    @Override // AppIconView
    public final void getLocation(int[] location) {
        // Reports the card's position rather than the position of the whole view with its label.
        this.cardView.getLocationInWindow(location);
    }
    
    public void setItemWidgetDragResult(DragResult listener) {
        this.dragResult = listener;
    }
    
    @Override // AppIconView
    public final void onIconClick() {
        // Casts to WidgetItem, so apps must be one when a click arrives.
        this.touchListener.onAppDropped((WidgetItem) this.apps);
    }

    @Override // AppIconView
    public void onContentChanged(boolean available) {
        this.isAnimating = available;
    }

    public void refreshState() {}

    @SuppressLint("ResourceType")
    @Override // AppIconView
    public void setApps(LauncherItem item) {
        // Set base views
        super.setApps(item);
        
        // Get layout size
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int widthPercent = screenWidth;
        // All sizes are percentages of screen width. At 1080 px the default is 1080*39.4/100 =
        // 425.52, truncated to 425.
        int defaultHeight = (int) ((widthPercent * 39.4f) / 100.0f);
        
        int cardWidth;
        int cardHeight;
        
        // Area 8 gives a wide card (920x425 at 1080 px), area 16 a large square (920x920), and any
        // other area a small square (425x425).
        if (item.getArea() == 8) {
            cardWidth = (int) ((widthPercent * 85.2f) / 100.0f);
            cardHeight = defaultHeight;
        } else if (item.getArea() == 16) {
            cardWidth = cardHeight = (int) ((widthPercent * 85.2f) / 100.0f);
        } else {
            cardWidth = cardHeight = defaultHeight;
        }
        
        // Create container
        RelativeLayout container = new RelativeLayout(getContext());
        addView(container, -1, -1);
        
        // Create card
        this.cardView = new CardView(getContext(), null);
        // The fixed id lets the label rule below place the label under the card.
        this.cardView.setId(9822);
        this.cardView.setCardBackgroundColor(Color.TRANSPARENT);
        // The radius is width/18 and the elevation 3% of width, both in integer arithmetic: 60 px
        // and 32 px at 1080 px.
        this.cardView.setRadius(screenWidth / 18);
        this.cardView.setCardElevation((screenWidth * 3) / 100);
        
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        // Rule 14 centres the card horizontally, and the top margin is 2.7% of width (29 px at
        // 1080 px).
        cardParams.addRule(14);
        cardParams.setMargins(0, (int) ((widthPercent * 2.7f) / 100.0f), 0, 0);
        container.addView(this.cardView, cardParams);
        
        // Align label
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 3 places the label below the view that has the card's id.
        labelParams.addRule(3, this.cardView.getId());
        container.addView(this.label, labelParams);
        
        // Align badge
        int badgeSize = (int) ((widthPercent * 6.0f) / 100.0f);
        // The badge is a square 6% of width wide (64 px at 1080 px) with a 0.9% left margin (9
        // px); it is added to this view rather than to the container.
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        badgeParams.setMargins((int) ((widthPercent * 0.9f) / 100.0f), 0, 0, 0);
        addView(this.badge, badgeParams);
    }
}

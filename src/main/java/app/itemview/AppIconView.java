/*
 * Base view for one launcher grid item: an icon image, a one-line label and a delete badge, laid
 * out by subclasses inside this RelativeLayout. moveTo records the item's grid position in tranX
 * and tranY and either jumps or animates there. startAnimation enters the RING state: it shows the
 * badge for non-system apps and starts ringAnimator after a random delay, and reset leaves that
 * state again. Clicks on the icon go to the ItemTouchCallback set through setItemTouchResult, and
 * clicks on the badge go to onIconClick. A subclass must create ringAnimator before startAnimation
 * or reset runs.
 */
package app.itemview;

import android.animation.AnimatorSet;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.internal.v_2;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.AppUtils;

import app.dragdrop.RingState;
import app.launcher.ui2.ClickableImageView;
import widget.OnClickIcon;

import java.util.Random;

public abstract class AppIconView extends RelativeLayout implements OnClickIcon {
    public static final Random random = new Random();
    /**
     * Not created in this class; a subclass assigns it in its constructor, because reset and
     * startAnimation call it without a null check.
     */
    public AnimatorSet ringAnimator;
    public ItemTouchCallback touchListener;
    public final TextM label;
    /**
     * tranX and tranY hold the position last passed to moveTo; the live translation differs from
     * them while placeAt or an animation is moving the view.
     */
    public float tranX;
    public float tranY;
    public final ClickableImageView icon;
    public final ImageView badge;
    public final float screenWidth;
    /**
     * Stays null until setApps is called, and setApps also accepts null to clear the item.
     */
    public LauncherItem apps = null;
    /**
     * RING marks the jiggling state started by startAnimation; reset puts it back to DEFAULT.
     */
    public RingState state;
    /**
     * Overwritten at the end of the constructor with the screen width divided by 16 in integer
     * arithmetic, so 1080 px gives 67.0.
     */
    public float baseScale = 1.0f;
    public final float[] offsetsX;
    public final float[] offsetsY;
    public final float[] scales;

    public AppIconView(Context context) {
        super(context);
        this.offsetsX = new float[]{-9.0f, -3.0f, 6.0f, 12.0f, -10.0f, -2.0f, 5.0f, 13.0f, -13.0f, -3.0f, 6.0f, 16.0f, -17.0f, -6.0f, 9.0f, 20.0f, -22.0f, -9.0f, 12.0f, 25.0f, -28.0f, -12.0f, 15.0f, 31.0f};
        this.offsetsY = new float[]{-12.0f, -10.0f, -10.0f, -12.0f, -1.0f, -3.5f, -3.5f, -1.0f, 10.0f, 6.0f, 6.0f, 10.0f, 28.0f, 25.0f, 25.0f, 28.0f, 45.0f, 40.0f, 40.0f, 45.0f, 55.0f, 50.0f, 50.0f, 55.0f};
        this.scales = new float[]{6.0f, 6.0f, 6.0f, 6.0f, 8.0f, 8.0f, 8.0f, 8.0f, 8.0f, 10.0f, 10.0f, 8.0f, 10.0f, 10.0f, 10.0f, 10.0f, 13.0f, 13.0f, 13.0f, 13.0f, 15.0f, 15.0f, 15.0f, 15.0f};
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.icon = new ClickableImageView(context, null);
        // Fixed id lets a subclass anchor other children to the icon; FolderIconView uses it to
        // put the label below.
        this.icon.setId(123);
        this.label = new TextM(context);
        this.label.setTextColor(-1);
        this.label.setMaxLines(1);
        this.label.setGravity(17);
        // Horizontal padding is 0.4% of the screen width, about 4 px at 1080 px.
        int i = (int) (this.screenWidth * 0.004f);
        this.label.setPadding(i, 0, i, 0);
        // Size in pixels is the stored percentage of screen width: the default 2.75 on a 1080 px
        // screen gives 29.7 px.
        this.label.setTextSize(0, (this.screenWidth * AppUtils.getPreferences(context).getFloat("label_size", 2.75f)) / 100.0f);
        this.label.setEllipsize(TextUtils.TruncateAt.END);
        // The icon receives this view as its OnClickIcon, which is how its clicks reach onClick
        // below.
        this.icon.setOnClickIcon(this);
        this.badge = new ImageView(context);
        // The badge starts gone and scaled to zero so startAnimation can grow it; the pivot at 3%
        // of screen width is the centre of the 6%-wide badge FolderIconView gives it, 32.4 px at
        // 1080 px.
        this.badge.setVisibility(8);
        this.badge.setPivotX(this.screenWidth * 0.03f);
        this.badge.setPivotY(this.screenWidth * 0.03f);
        this.badge.setScaleX(0.0f);
        this.badge.setScaleY(0.0f);
        this.badge.setBackgroundResource(R.drawable.badge_icon);
        this.badge.setImageResource(R.drawable.ic_delete_white_24dp);
        // Badge clicks are routed to onIconClick, which subclasses override.
        this.badge.setOnClickListener(new IconClickListener(this));
        this.baseScale = getResources().getDisplayMetrics().widthPixels / 16;
    }

    public void getLocation(int[] iArr) {
        this.icon.getLocationInWindow(iArr);
    }

    public final void hideBadge() {
        // Skips the shrink animation when the badge is already hidden or gone.
        if (this.badge.getVisibility() == 0) {
            this.badge.animate().scaleX(0.0f).scaleY(0.0f).setDuration(200L).withEndAction(new v_2(this, 15)).start();
        }
    }

    public void hideLabel() {
        this.label.setVisibility(8);
    }

    public final boolean isLabelHidden() {
        return this.label.getVisibility() == 8;
    }

    public void startIconDrag() {
        // The clip carries no real data; the icon is passed as the drag's local state, so drop
        // targets identify the item through that view.
        ClipData clipData = new ClipData("", new String[]{"text/plain"}, new ClipData.Item(""));
        startDrag(clipData, new View.DragShadowBuilder(this.icon), this.icon, 0);
    }

    @Override
    public void onClick(View view) {
        ItemTouchCallback itemTouchCallback = this.touchListener;
        if (itemTouchCallback != null) {
            itemTouchCallback.onItemClicked(this);
        }
    }

    public void onIconClick() {
    }

    public void reset() {
        this.state = RingState.DEFAULT;
        // Relies on ringAnimator having been set by the subclass constructor.
        this.ringAnimator.cancel();
        setRotation(0.0f);
        hideBadge();
    }

    public LauncherItem getApps() {
        return this.apps;
    }

    public Drawable getDrawableIm() {
        return this.icon.getDrawable();
    }

    /**
     * Folds the two coordinates into one int, e.g. tranX 50 and tranY 200 give 50 + 2000 = 2050.
     */
    public int getLoc() {
        return (int) (this.tranX + (this.tranY * 10.0f));
    }

    public float getTranX() {
        return this.tranX;
    }

    public float getTranY() {
        return this.tranY;
    }

    public void onContentChanged(boolean z) {
    }

    public void onReset() {
    }

    public final void placeAt(float f, float f2) {
        // Only a view hidden by dragAway is repositioned; a visible view just starts ringing.
        if (getVisibility() == 4) {
            if (!isLabelHidden()) {
                float width = getWidth();
                float height = getHeight();
                // An unmeasured view has width 0, so an estimated size of 23.2% by 24.4% of the
                // screen width stands in, about 251 by 264 px at 1080 px.
                if (width == 0.0f) {
                    width = this.screenWidth * 0.232f;
                    height = this.screenWidth * 0.244f;
                }
                // Centres the view on the drop point, e.g. x 500 with width 250 gives translation
                // 375, and moveTo then animates it back to its stored grid position.
                setTranslationX(f - (width / 2.0f));
                setTranslationY(f2 - (height / 2.0f));
                moveTo(this.tranX, this.tranY, true);
            }
            setVisibility(0);
        }
        // Runs even when the view was already visible; startAnimation itself ignores a view that
        // is already ringing.
        startAnimation();
    }

    public void setApps(LauncherItem launcherItem) {
        this.apps = launcherItem;
        if (launcherItem == null) {
            this.label.setText("");
        } else {
            updateLabel();
        }
    }

    public void setItemTouchResult(ItemTouchCallback itemTouchCallback) {
        this.touchListener = itemTouchCallback;
    }

    public void startAnimation() {
        if (this.state != RingState.RING) {
            LauncherItem launcherItem = this.apps;
            // System apps get no delete badge, so it is shrunk and gone; every other item shows
            // the badge and scales it up over 200 ms.
            if ((launcherItem instanceof AppItem) && ((AppItem) launcherItem).isSystem()) {
                hideBadge();
                this.badge.setVisibility(8);
            } else {
                this.badge.setVisibility(0);
                this.badge.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
            }
            this.state = RingState.RING;
            // Views wider than half the screen rotate around a point a quarter of their width in;
            // smaller ones rotate around their centre, using 21.3% of screen width when not yet
            // measured.
            if (getWidth() > this.screenWidth / 2.0f) {
                setPivotX(getWidth() / 4);
                setPivotY(getWidth() / 4);
            } else {
                float width = getWidth();
                float f = width != 0.0f ? width : this.screenWidth * 0.213f;
                setPivotX(f / 2.0f);
                setPivotY(f / 2.0f);
            }
            // A delay of 0 to 299 ms keeps neighbouring icons from jiggling in step.
            this.ringAnimator.setStartDelay(random.nextInt(300));
            this.ringAnimator.start();
        }
    }

    public void moveTo(float f, float f2, boolean z) {
        this.tranX = f;
        this.tranY = f2;
        // With z false the view jumps at once; with z true it animates over 300 ms.
        if (!z) {
            setTranslationX(this.tranX);
            setTranslationY(this.tranY);
        } else {
            animate().translationX(this.tranX).translationY(this.tranY).setDuration(300L).start();
        }
    }

    public void showLabel() {
        this.label.setVisibility(0);
    }

    public void dragAway() {
        // The drag starts before the view is made invisible, and placeAt later makes it visible
        // again.
        startIconDrag();
        setVisibility(4);
    }

    public final void updateLabel() {
        String labelChange;
        // A non-empty custom label on an AppItem wins; otherwise the item's own label is used, so
        // apps must not be null here.
        if ((this.apps instanceof AppItem) && (labelChange = ((AppItem) this.apps).getLabelChange()) != null && !labelChange.isEmpty()) {
            this.label.setText(labelChange);
            return;
        }
        this.label.setText(this.apps.getLabel());
    }
}

/*
 * Wraps one preview card and gives it a looping tilt and a horizontal place in a row of cards,
 * where its own index is its page. The constructor computes a per-card slide step, sets the card
 * index steps to the right and starts the tilt. slideToPage animates to a new page and setOffset
 * follows a drag offset without animation, and both place the card (index - page) steps from
 * center.
 */
package app.folder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.cardview.widget.CardView;

public final class TiltCard {
    public final CardView card;
    public int page;
    public final int index;
    public final float screenWidth;
    public final AnimatorSet tiltAnimator;
    public final float slideStep;

    public TiltCard(CardView card, int index, int width) {
        this.card = card;
        this.page = 0;
        this.index = index;
        Resources resources = card.getResources();
        this.screenWidth = resources.getDisplayMetrics().widthPixels;
        // Half the screen plus half the card, less a 25th of the screen: at 1080 px an 842 px card
        // gets 540 + 421 - 43.2 = 917.8, and a 453 px card gets 722.8.
        this.slideStep = this.screenWidth / 2.0f + width / 2 - this.screenWidth / 25.0f;
        card.setTranslationX(((float) index) * this.slideStep);
        // Swings between -3.6 and 3.6 degrees about X and between -2 and 2 about Y over 7 s,
        // reversing forever, so the set stops only when cancelled.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(card, "rotationX", -3.6f, 3.6f);
        animatorX.setDuration(7000);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.setRepeatMode(ValueAnimator.REVERSE);
        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(card, "rotationY", -2.0f, 2.0f);
        animatorY.setDuration(7000);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);
        animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        this.tiltAnimator = new AnimatorSet();
        this.tiltAnimator.playTogether(animatorX, animatorY);
        if (!this.tiltAnimator.isStarted()) {
            this.tiltAnimator.start();
        }
    }

    public final void setOffset(float offset) {
        float relativeIndex = this.index - this.page;
        float step = this.slideStep;
        // A full screen width of drag moves one step. For example, index 1 on page 0 with an
        // offset of -540 and a 917.8 step gives -458.9 + 917.8 = 458.9.
        float translation = offset / this.screenWidth * step + relativeIndex * step;
        this.card.setTranslationX(translation);
    }


    public final void slideToPage(int page) {
        this.page = page;
        float translation = (float)(this.index - page) * this.slideStep;
        ViewPropertyAnimator viewPropertyAnimator = this.card.animate().translationX(translation);
        viewPropertyAnimator.setDuration(300);
        viewPropertyAnimator.setInterpolator(new DecelerateInterpolator(1.3f));
        viewPropertyAnimator.start();
    }
}

package clock;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.watchface.ClockFaces;

/**
 * Square world clock, style 1: one large dial for the first city, with a second hand that turns
 * once a minute while the card is visible.
 */
public final class AnalogClockView extends ClockView {
    public final ImageView secondHand;
    public final ObjectAnimator animator;

    public AnalogClockView(Context context) {
        super(context);
        this.secondHand = new ImageView(context);
        addView(this.secondHand, -1, -1);
        this.animator = ClockFaces.createRotationAnimator(this.secondHand);
    }

    @Override
    public final Bitmap drawClock() {
        return ClockFaces.drawClockFace(getContext(), this.viewWidth, this.viewWidth * 100 / 709.2f, true, true, true, this.itemClock.getVietnamZone());
    }

    @Override
    public final void setRunning(boolean running) {
        if (running) {
            refresh();
            if (!this.animator.isRunning()) {
                // The hand is drawn at the current second, so each run starts from rotation 0.
                this.secondHand.setRotation(0.0f);
                this.secondHand.setImageBitmap(ClockFaces.drawSecondHand(this.viewWidth));
                this.animator.start();
            }
        } else if (this.animator.isRunning()) {
            this.animator.cancel();
        }
    }
}

package app.clock;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.theme.ClockTheme;
import app.watchface2.WidgetRenderer;

/**
 * Analog clock of a ClockTheme: the face view (the card's icon, or an editor's preview) shows the
 * dial with the hour and minute hands, and iconView above it the second hand, which animator turns
 * once a minute. The hand is drawn at the current second each time it starts.
 */
public class AnimatedIconView extends RelativeLayout {
    public final ImageView iconView;
    public final ObjectAnimator animator;
    public ImageView faceView;
    public ClockTheme theme;

    public AnimatedIconView(Context context) {
        super(context);
        this.iconView = new ImageView(context);
        addView(this.iconView, -1, -1);
        this.animator = ObjectAnimator.ofFloat(this.iconView, View.ROTATION, 0.0f, 360.0f);
        this.animator.setDuration(60000L);
        this.animator.setRepeatCount(ObjectAnimator.INFINITE);
        this.animator.setRepeatMode(ObjectAnimator.RESTART);
        this.animator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Takes the face view in under the second hand and draws both for the theme.
     */
    public void setup(ImageView faceView, ClockTheme theme) {
        this.faceView = faceView;
        this.theme = theme;
        addView(faceView, 0, new RelativeLayout.LayoutParams(-1, -1));
        refresh();
        this.iconView.setImageBitmap(WidgetRenderer.createClockBitmap(theme.getColorOther()));
    }

    /**
     * Redraws the dial, so the hour and minute hands show the current time.
     */
    public void refresh() {
        this.faceView.setImageBitmap(WidgetRenderer.drawWatchFace(getContext(), this.theme.getStyle(), this.theme));
    }

    /**
     * Stops the second hand, turns it back to where its bitmap was drawn and redraws the dial
     * from the theme, which may have been edited.
     */
    public void reset() {
        this.animator.cancel();
        this.iconView.setRotation(0.0f);
        refresh();
    }

    public void setRunning(boolean running) {
        if (running) {
            if (!this.animator.isRunning()) {
                reset();
                this.iconView.setImageBitmap(WidgetRenderer.createClockBitmap(this.theme.getColorOther()));
                this.animator.start();
            }
        } else if (this.animator.isRunning()) {
            this.animator.cancel();
        }
    }
}

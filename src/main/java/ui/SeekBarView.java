/*
 * Drawing and touch share one geometry. radius, trackLeft and trackRight turn the view's size into
 * the span where progress 0 sits at the left end and max at the right, so onDraw places the thumb
 * with the same mapping that seekTo uses to read a finger. Values set in code are clamped into
 * range, and only touch changes reach the listener.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.launcher.ui2.InterceptScrollView;

/**
 * Slider drawn as a rounded track, filled up to the progress, with a round thumb. progress runs
 * from 0 to max. scheme 1 draws the track for a light page, 2 for a dark one. While a finger
 * drags the thumb the surrounding scroll view stops scrolling.
 */
public final class SeekBarView extends View {
    public int scheme = 1;
    public long max = 100;
    public long progress;
    public int progressColor = Color.parseColor("#007aff");
    public SeekChangeListener listener;
    public InterceptScrollView scrollView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public SeekBarView(Context context) {
        super(context);
    }

    public void setMax(long max) {
        // A max of at least 1 keeps the divisions by max in onDraw and seekTo away from zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(long progress) {
        // Clamped into 0..max; unlike seekTo, this does not tell the listener.
        this.progress = Math.max(0, Math.min(this.max, progress));
        invalidate();
    }

    public void setOnSeekBarChange(SeekChangeListener listener) {
        this.listener = listener;
    }

    public void setColorSeekbar(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setMyScrollView(InterceptScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * The thumb is as tall as half the view; the track runs between the thumb's two extreme
     * centres.
     */
    private float radius() {
        return getHeight() / 4.0f;
    }

    private float trackLeft() {
        // At 1000 by 100 px with no padding, radius is 25, so the track runs from 40 + 25 = 65 to
        // 1000 - 40 - 25 = 935.
        return getPaddingLeft() + getWidth() / 25.0f + radius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - getWidth() / 25.0f - radius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = radius();
        float left = trackLeft();
        float right = trackRight();
        float centerY = getHeight() / 2.0f;
        // With those numbers and progress 50 of 100, thumbX = 65 + 870 * 50 / 100 = 500.
        float thumbX = left + (right - left) * this.progress / this.max;
        // The bar reaches radius/6 above and below the centre, but never less than 2 px; at radius
        // 25 that is about 4.17 px.
        float trackHalf = Math.max(2.0f, radius / 6.0f);
        // The thumb step below leaves a shadow layer on the shared paint, so it is cleared before
        // the next frame's track is filled.
        this.paint.clearShadowLayer();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.scheme == 2 ? Color.parseColor("#55ffffff") : Color.parseColor("#33000000"));
        this.rect.set(left, centerY - trackHalf, right, centerY + trackHalf);
        canvas.drawRoundRect(this.rect, trackHalf, trackHalf, this.paint);
        this.paint.setColor(this.progressColor);
        this.rect.set(left, centerY - trackHalf, thumbX, centerY + trackHalf);
        canvas.drawRoundRect(this.rect, trackHalf, trackHalf, this.paint);
        this.paint.setColor(Color.WHITE);
        this.paint.setShadowLayer(radius / 4.0f, 0.0f, radius / 10.0f, Color.parseColor("#55000000"));
        canvas.drawCircle(thumbX, centerY, radius, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (this.scrollView != null) {
                    // Keeps the enclosing scroll view from taking the drag while the thumb moves;
                    // it is turned back on at up or cancel.
                    this.scrollView.touchEnabled = false;
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (this.scrollView != null) {
                    this.scrollView.touchEnabled = true;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        // A track of zero or negative width maps every touch to 0.
        float fraction = right > left ? (x - left) / (right - left) : 0.0f;
        // x = 500 gives (500 - 65) / 870 = 0.5, so the value is 50. A finger left of the track
        // clamps to 0, and one right of it clamps to max.
        long value = Math.round(Math.max(0.0f, Math.min(1.0f, fraction)) * this.max);
        // An unchanged value skips the redraw and the listener, so moves within one step call back
        // nothing.
        if (value == this.progress) {
            return;
        }
        this.progress = value;
        invalidate();
        if (this.listener != null) {
            this.listener.onSeekChanged(this, value);
        }
    }
}

// Stand-in for the QuadFlask colour picker's ColorPickerView: the renderer draws the wheel; a touch
// picks the wheel's colour under the finger and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.renderer.ColorWheelRenderOption;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

import java.util.ArrayList;

public class ColorPickerView extends View {
    private static final float LIGHTNESS = 1f;

    private final ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ColorWheelRenderer renderer;
    private int wheelDensity = 10;
    private int selectedColor = Color.WHITE;
    private Bitmap wheel;
    // The wheel's square: its side, its left and top in the view, the wheel's radius and its
    // circles' size.
    private int wheelSize;
    private float wheelLeft;
    private float wheelTop;
    private float maxRadius;
    private float circleSize;

    /** The two wheel styles: circles that grow outwards (FLOWER) and circles of one size (CIRCLE). */
    public enum WHEEL_TYPE {
        FLOWER,
        CIRCLE;

        public static WHEEL_TYPE indexOf(int index) {
            if (index < 0 || index >= values().length) {
                throw new IllegalArgumentException("No wheel type " + index);
            }
            return values()[index];
        }
    }

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        this.markPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        refresh();
    }

    /** How many rings of circles the wheel has, at least 2. */
    public void setDensity(int density) {
        this.wheelDensity = Math.max(2, density);
        layoutWheel();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listeners.add(listener);
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    /** Picks color and marks its place on the wheel; the listeners hear of it only when notify is set. */
    public void setColor(int color, boolean notify) {
        this.selectedColor = color;
        invalidate();
        if (notify) {
            notifyListeners();
        }
    }

    /** Draws the wheel anew. */
    private void refresh() {
        this.wheel = null;
        invalidate();
    }

    private void notifyListeners() {
        for (OnColorSelectedListener listener : new ArrayList<>(this.listeners)) {
            listener.onColorSelected(this.selectedColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(280 * this.density) : MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutWheel();
    }

    /** Fits the wheel's square in the view, within its padding, and sizes the wheel to it. */
    private void layoutWheel() {
        int w = getWidth();
        int h = getHeight();
        this.wheelSize = Math.max(0, Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()));
        this.wheelLeft = (w - this.wheelSize) / 2f;
        this.wheelTop = (h - this.wheelSize) / 2f;
        // The outer ring's circles must stay inside the square: its radius plus a circle of up to
        // 1.6 times the usual size fits in half the side.
        this.maxRadius = this.wheelSize / 2f / (1 + 0.8f / (this.wheelDensity - 1));
        this.circleSize = this.maxRadius / (this.wheelDensity - 1) / 2;
        refresh();
    }

    /** Has the renderer draw the wheel on a bitmap the size of the wheel's square. */
    private void drawWheel() {
        if (this.wheelSize <= 0 || this.renderer == null) {
            return;
        }
        this.wheel = Bitmap.createBitmap(this.wheelSize, this.wheelSize, Bitmap.Config.ARGB_8888);
        ColorWheelRenderOption option = new ColorWheelRenderOption();
        option.canvas = new Canvas(this.wheel);
        option.density = this.wheelDensity;
        option.maxRadius = this.maxRadius;
        option.cSize = this.circleSize;
        option.strokeWidth = Math.max(1f, this.circleSize * 0.15f);
        option.lightness = LIGHTNESS;
        option.alpha = 1f;
        this.renderer.initWith(option);
        this.renderer.draw();
    }

    private float centreX() {
        return getWidth() / 2f;
    }

    private float centreY() {
        return getHeight() / 2f;
    }

    /** Picks the wheel's colour at (x, y): its angle gives the hue, its distance from the centre the saturation. */
    private void pickAt(float x, float y) {
        if (this.maxRadius <= 0) {
            return;
        }
        float dx = x - centreX();
        float dy = y - centreY();
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / this.maxRadius);
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360f;
        }
        this.selectedColor = Color.HSVToColor(new float[] {hue, saturation, LIGHTNESS});
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pickAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                pickAt(event.getX(), event.getY());
                notifyListeners();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.wheel == null) {
            drawWheel();
        }
        if (this.wheel != null) {
            canvas.drawBitmap(this.wheel, this.wheelLeft, this.wheelTop, null);
        }
        if (this.maxRadius <= 0) {
            return;
        }
        // The mark sits where the selected colour is on the wheel.
        float[] hsv = new float[3];
        Color.colorToHSV(this.selectedColor, hsv);
        double angle = Math.toRadians(hsv[0]);
        float markX = centreX() + (float) (Math.cos(angle) * hsv[1] * this.maxRadius);
        float markY = centreY() + (float) (Math.sin(angle) * hsv[1] * this.maxRadius);
        // A white ring inside a dark one, so the mark shows on light and dark circles alike.
        float ring = Math.max(this.circleSize * 0.8f, 4 * this.density);
        this.markPaint.setStrokeWidth(3 * this.density);
        this.markPaint.setColor(0x99000000);
        canvas.drawCircle(markX, markY, ring, this.markPaint);
        this.markPaint.setStrokeWidth(1.5f * this.density);
        this.markPaint.setColor(Color.WHITE);
        canvas.drawCircle(markX, markY, ring, this.markPaint);
    }
}

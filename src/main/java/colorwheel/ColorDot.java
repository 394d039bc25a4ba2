package colorwheel;

import android.graphics.Color;

/**
 * One dot of the colour wheel: where it was drawn and the colour it stands for, so that a touch
 * can be matched to the nearest dot.
 */
public class ColorDot {
    public float x;
    public float y;
    public final float[] hsv = new float[3];
    public int color;

    public ColorDot(float x, float y, float[] hsv) {
        update(x, y, hsv);
    }

    public final void update(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        this.hsv[0] = hsv[0];
        this.hsv[1] = hsv[1];
        this.hsv[2] = hsv[2];
        this.color = Color.HSVToColor(this.hsv);
    }
}

/*
 * Plain holder of the settings and target canvas that the circle renderers read while drawing.
 */
package circles;

import android.graphics.Canvas;

public final class CircleParams {
    public float alpha;
    public Canvas canvas;
    public int count;
    public float margin;
    public float radius;
    public float saturation;
    public float spread;
}

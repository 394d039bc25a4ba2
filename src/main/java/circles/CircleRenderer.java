/*
 * Draws a color wheel as concentric rings of equal-sized circles on the canvas held in the shared
 * CircleParams state, and keeps a list of ColorDot entries in step with what was drawn. Each dot's
 * hue comes from its angle on the ring, and its HSV saturation comes from the ring's distance to
 * the centre, so the list can later map positions back to colors. The same hsv array and Paint are
 * reused for every dot.
 */
package circles;

import loader.ReceiverMenuBase;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import colorwheel.ColorDot;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public final class CircleRenderer extends ReceiverMenuBase implements ColorWheelRenderer {
    public float[] hsv;
    public Paint paint;

    @Override
    public final void draw() {
        // The host list is reused across draws: existing dots are updated in place by index and
        // only missing ones are appended.
        ArrayList arrayList = (ArrayList) this.host;
        int size = arrayList.size();
        // Both coordinates are offset by half the canvas width, so every ring is centred on that
        // point.
        float width = ((CircleParams) this.state).canvas.getWidth() / 2.0f;
        CircleParams circleParams = (CircleParams) this.state;
        int count = circleParams.count;
        float spread = circleParams.spread;
        int index = 0;
        for (int ring = 0; ring < count; ring++) {
            // Rings run from the centre (ring 0, radius 0) out to spread, evenly spaced by
            // spread/(count-1).
            float ringRadius = (float) ring / (count - 1) * spread;
            float radius = ((CircleParams) this.state).radius;
            // how many circles of this size fit around the ring
            int max = Math.max(1, (int) (3.063052912151454d / Math.asin((double) (radius / ringRadius)) + 0.5d));
            for (int step = 0; step < max; step++) {
                double steps = max;
                // every other ring is shifted by half a step
                double angle = 3.141592653589793d / steps * ((ring + 1) % 2) + step * 6.283185307179586d / steps;
                double distance = ringRadius;
                float cos = (float) (Math.cos(angle) * distance) + width;
                float sin = (float) (distance * Math.sin(angle)) + width;
                float[] hsvValues = this.hsv;
                hsvValues[0] = (float) (angle * 180.0d / 3.141592653589793d);
                // Saturation grows linearly from 0 at the centre to 1 on the outer ring; the
                // state's saturation field fills the value component.
                hsvValues[1] = ringRadius / spread;
                hsvValues[2] = ((CircleParams) this.state).saturation;
                Paint circlePaint = this.paint;
                circlePaint.setColor(Color.HSVToColor(hsvValues));
                // alpha is a 0..1 fraction scaled to 0..255, so 0.5 rounds to 128.
                circlePaint.setAlpha(Math.round(((CircleParams) this.state).alpha * 255.0f));
                CircleParams current = (CircleParams) this.state;
                current.canvas.drawCircle(cos, sin, radius - current.margin, circlePaint);
                if (index >= size) {
                    arrayList.add(new ColorDot(cos, sin, hsvValues));
                } else {
                    ((ColorDot) arrayList.get(index)).update(cos, sin, hsvValues);
                }
                index++;
            }
        }
    }
}

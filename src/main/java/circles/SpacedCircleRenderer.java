/*
 * Draws the ring color wheel with circle size changing from ring to ring, growing outward, and
 * caps the number of circles on each ring. Colors, positions and the reused ColorDot list work as
 * in the equal-sized renderer: hue comes from the angle, HSV saturation from the ring's distance,
 * and value from the state's saturation field.
 */
package circles;

import loader.ReceiverMenuBase;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import colorwheel.ColorDot;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public final class SpacedCircleRenderer extends ReceiverMenuBase implements ColorWheelRenderer {
    public float[] hsv;
    public Paint paint;
    /**
     * Scales how much circle size differs between inner and outer rings; 0 makes every ring use
     * the base radius.
     */
    public float spacing;

    @Override
    public final void draw() {
        ArrayList arrayList = (ArrayList) this.host;
        int size = arrayList.size();
        float width = ((CircleParams) this.state).canvas.getWidth() / 2.0f;
        CircleParams circleParams = (CircleParams) this.state;
        int count = circleParams.count;
        float margin = circleParams.margin;
        float spread = circleParams.spread;
        float radius = circleParams.radius;
        int index = 0;
        for (int ring = 0; ring < count; ring++) {
            float ringRadius = (float) ring / (count - 1) * spread;
            // Rings below count/2 get smaller circles and rings above get larger ones, while ring
            // 0 keeps the base radius; for example count 4, radius 10, spacing 2 gives 5 on ring 1
            // and 15 on ring 3. The 1.5 + margin floor keeps the drawn radius, max - margin, at
            // least 1.5.
            float max = Math.max(1.5f + margin, (ring == 0 ? 0.0f : ((float) ring - (float) count / 2.0f) / (float) count * (this.spacing * radius)) + radius);
            // how many circles of this size fit around the ring
            int min = Math.min(Math.max(1, (int) (3.063052912151454d / Math.asin((double) (max / ringRadius)) + 0.5d)), count * 2);
            for (int step = 0; step < min; step++) {
                double steps = min;
                // every other ring is shifted by half a step
                double angle = 3.141592653589793d / steps * ((ring + 1) % 2) + step * 6.283185307179586d / steps;
                double distance = ringRadius;
                float cos = (float) (Math.cos(angle) * distance) + width;
                float sin = (float) (distance * Math.sin(angle)) + width;
                float[] hsvValues = this.hsv;
                hsvValues[0] = (float) (angle * 180.0d / 3.141592653589793d);
                hsvValues[1] = ringRadius / spread;
                hsvValues[2] = ((CircleParams) this.state).saturation;
                Paint circlePaint = this.paint;
                circlePaint.setColor(Color.HSVToColor(hsvValues));
                circlePaint.setAlpha(Math.round(((CircleParams) this.state).alpha * 255.0f));
                ((CircleParams) this.state).canvas.drawCircle(cos, sin, max - margin, circlePaint);
                if (index >= size) {
                    // Dots past the current list size are appended and earlier ones are updated in
                    // place, so the list order matches the drawing order.
                    arrayList.add(new ColorDot(cos, sin, hsvValues));
                } else {
                    ((ColorDot) arrayList.get(index)).update(cos, sin, hsvValues);
                }
                index++;
            }
        }
    }
}

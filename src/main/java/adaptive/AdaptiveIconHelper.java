package adaptive;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Shared state of the icon normaliser in LauncherUtils.createAdaptiveIcon: the resources that hold
 * the icon backgrounds, the paints made on first use, and the fixed scan tables.
 */
public final class AdaptiveIconHelper {
    public static AdaptiveIconHelper instance;

    /**
     * Step along the border from each corner to the next: top-left to top-right, top-right to
     * bottom-right, bottom-right to bottom-left, bottom-left to top-left.
     */
    public static final int[][] edgeSteps = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}};

    /**
     * Moves each corner one ring inward, in the same corner order.
     */
    public static final int[][] inwardSteps = {{1, 1}, {-1, 1}, {-1, -1}, {1, -1}};

    /**
     * Eight points on a 192-unit grid over the found ring: the four edge middles and four points
     * near the corners. All eight are covered only by an icon that fills its own rounded square.
     */
    public static final int[][] samplePoints = {{96, 1}, {190, 96}, {96, 190}, {1, 96}, {16, 16}, {175, 16}, {175, 175}, {16, 175}};

    /**
     * Where the background is drawn on the output canvas.
     */
    public static float drawOffset = 0.0f;

    public static Canvas canvas;

    public Resources resources;
    public Paint paint;
    public Paint maskPaint;
}

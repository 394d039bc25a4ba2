/*
 * Draws one filled, shadowed circle centred in the view, coloured from the saved label colour and
 * recolourable through setColor.
 */
package app.launcher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class CircleIndicatorView extends View {

    public final Paint paint;

    public CircleIndicatorView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        Paint ts = paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ts.setColor(AppUtils.getPreferences(context).getInt("color_label", Color.WHITE));
        // The shadow blur radius is 1.4% of the screen width, about 15 px at 1080.
        ts.setShadowLayer((float) w * 1.4f / 100f, 0f, 0f, Color.parseColor("#aaaaaa"));
        ts.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is a 25th of the smaller screen dimension and does not depend on the view's
        // own size. At 1080 px that is 43.2 px, so the view needs at least about 87 px per side to
        // show the whole circle.
        canvas.drawCircle(
                (float) (getWidth() / 2),
                (float) (getHeight() / 2),
                LauncherUtils.getMinScreenSize(getContext()) / 25f,
                paint
        );
    }

    public final void setColor(int color) {
        // invalidate() schedules onDraw so the new colour appears.
        paint.setColor(color);
        invalidate();
    }
}

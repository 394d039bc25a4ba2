package app.launcher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Square tile of the icon chooser. The image is either a drawable id or a generated bitmap.
 */
public final class ClickView extends RelativeLayout {

    public final ImageView iconView;

    public ClickView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        // The image box is 15% of the width, 162 px at 1080 px, centred in its grid cell with 2%
        // padding around the image.
        int ra = w * 15 / 100;
        int p = w * 2 / 100;
        iconView = new ImageView(context);
        iconView.setPadding(p, p, p, p);
        LayoutParams tl = new LayoutParams(ra, ra);
        tl.addRule(CENTER_IN_PARENT);
        addView(iconView, tl);
    }

    public final void setIm(int resId) {
        iconView.setImageResource(resId);
    }

    public final void setIm(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }
}

/*
 * Builds a grid cell with a rounded app icon above a one-line label, with every size a percentage
 * of the screen width. The constructor loads a placeholder image through Glide and places the icon
 * with a top margin that shrinks as the icon grows. It colours the label from the theme setting.
 * setIconSize and setTextSize later reapply the same percentage formulas to the views created
 * here.
 */
package app.launcher.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class AppIconLabelView extends RelativeLayout {

    public final ImageView iconView;
    public final TextM label;

    public AppIconLabelView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        iconView = new ImageView(context);
        iconView.setId(12);
        // The Glide decode size is 15% of the width. At 1080 px that is 162 px, with a corner
        // radius of 162*42/180 = 37 px.
        int ra = w * 15 / 100;
        Transformation[] trans = {new CenterCrop(), new RoundedCorners(ra * 42 / 180)};
        Glide.with(iconView)
                .load(2131231096)
                .apply(new RequestOptions().override(ra, ra).transform(trans))
                .into(iconView);
        float transY = 2.7f;
        float iconSize = AppUtils.getIconSize(context);
        // The top margin drops by half a percent for every percent the icon exceeds 15%. An icon
        // of 15 gives 2.7%, and an icon of 17 gives 1.7%, which is 18 px on a 1080 px screen.
        transY -= (iconSize - 15f) / 2f;
        // ra is reused here as the laid-out icon side, iconSize percent of the width, which can
        // differ from the Glide decode size above.
        ra = (int) (iconSize * w / 100f);
        LayoutParams tl = new LayoutParams(ra, ra);
        tl.addRule(CENTER_HORIZONTAL);
        tl.setMargins(0, (int) (w * transY / 100f), 0, 0);
        addView(iconView, tl);

        label = new TextM(context);
        // The theme flag defaults to true, so the label is black unless the preference is saved as
        // false.
        SharedPreferences p = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        if (p.getBoolean("theme_launcher", true))
            label.setTextColor(Color.BLACK);
        else label.setTextColor(Color.WHITE);
        label.setText(2131886470);
        label.setMaxLines(1);
        label.setGravity(Gravity.CENTER);
        int transy2 = (int) (w * 0.40f / 100f);
        label.setPadding(transy2, 0, transy2, 0);
        // The label size defaults to 2.75% of the width, about 29.7 px on a 1080 px screen.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getPreferences(context).getFloat("label_size", 2.75f) * (float) w / 100f);
        label.setEllipsize(TextUtils.TruncateAt.END);
        tl = new LayoutParams(-1, -1);
        // The label is anchored under the icon by its id, which is why the icon gets an id before
        // it is added.
        tl.addRule(BELOW, iconView.getId());
        addView(label, tl);
    }

    public final void setIconSize(float size) {
        LayoutParams tl;
        int w = getResources().getDisplayMetrics().widthPixels;
        int halfHeight = (int) (size * w / 100f);
        // Editing the existing params in place keeps the CENTER_HORIZONTAL rule from the
        // constructor, so this must run after construction.
        tl = (LayoutParams) iconView.getLayoutParams();
        tl.width = halfHeight;
        tl.height = halfHeight;
        float transym = 2.7f;
        transym -= (size - 15f) / 2f;
        tl.setMargins(0, (int) (w * transym / 100f), 0, 0);
        iconView.setLayoutParams(tl);
    }

    public final void setTextSize(float textSize) {
        int w = getResources().getDisplayMetrics().widthPixels;
        // Takes a percentage of the screen width, not sp. A value of 3 becomes 32.4 px on a 1080
        // px screen.
        textSize = (float) w * textSize / 100f;
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}

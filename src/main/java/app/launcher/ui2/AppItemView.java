package app.launcher.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.watchface.ClockFaces;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

/**
 * App row: icon, single-line label and a 1 px divider under the label. The owner sets the colours
 * of the label and the divider.
 */
public final class AppItemView extends RelativeLayout {

    public final ImageView iconView;
    public final TextM labelView;
    public final View divider;

    public AppItemView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        // At 1080 px: padding 43, row height 162, icon 108.
        int p = w * 4 / 100;
        int ra = w * 15 / 100;
        int iw = w * 10 / 100;
        iconView = new ImageView(context);
        iconView.setId(124);
        LayoutParams tl = new LayoutParams(iw, iw);
        tl.addRule(CENTER_VERTICAL);
        tl.setMargins(p, (ra - iw) / 2, p / 2, (ra - iw) / 2);
        addView(iconView, tl);

        labelView = new TextM(context);
        labelView.setId(125);
        labelView.setPadding(p / 2, 0, p, 0);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 3.5f / 100f);
        labelView.setTextColor(Color.parseColor(AppUtils.isLauncherThemeEnabled(context) ? "#17222a" : "#fafafa"));
        labelView.setMaxLines(1);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        tl = new LayoutParams(-1, ra);
        tl.addRule(END_OF, iconView.getId());
        addView(labelView, tl);

        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#40555555"));
        // The divider starts under the label, so it lines up with the text and not the icon.
        tl = new LayoutParams(-1, 1);
        tl.addRule(BELOW, labelView.getId());
        tl.addRule(ALIGN_START, labelView.getId());
        addView(divider, tl);
    }

    public final void setApp(AppItem appItem) {
        // Same icon and label choice as the other app rows' setApp; keep them in sync.
        int iw = getResources().getDisplayMetrics().widthPixels * 10 / 100;
        if (appItem.getAppIconChange() == 1) {
            Bitmap b = ClockFaces.createClockFace(getContext(), iw, iw * 42f / 180f);
            iconView.setImageBitmap(b);
        } else if (appItem.getAppIconChange() == 2) {
            Bitmap b = LauncherUtils.createDrawableBitmap(iw, getContext());
            iconView.setImageBitmap(b);
        } else {
            LauncherUtils.loadIconInto(iconView, appItem, iw);
        }
        String st;
        if (appItem.getLabelChange() != null && !appItem.getLabelChange().isEmpty()) {
            st = appItem.getLabelChange();
        } else {
            st = appItem.getLabel();
        }
        labelView.setText(st);
    }
}

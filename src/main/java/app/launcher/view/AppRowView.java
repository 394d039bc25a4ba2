package app.launcher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.watchface.ClockFaces;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

/**
 * Row of app icon, single-line label and the name of the app's category at the end, with a 1 px
 * divider underneath. A list adapter fills the three views itself; the search results bind an app
 * through bind.
 */
public final class AppRowView extends LinearLayout {

    public final ImageView icon;
    public final TextM labelView;
    public final TextM categoryView;
    public AppItem app;

    public AppRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int w = getResources().getDisplayMetrics().widthPixels;
        // At 1080 px: padding 43, row height 162, icon 108.
        int p = w * 4 / 100;
        int ra = w * 15 / 100;
        int iw = w * 10 / 100;
        boolean lightTheme = AppUtils.isLauncherThemeEnabled(context);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, -1, ra);

        icon = new ImageView(context);
        LayoutParams hb = new LayoutParams(iw, iw);
        hb.setMargins(p, 0, 0, 0);
        row.addView(icon, hb);

        labelView = new TextM(context);
        labelView.setPadding(p, 0, p / 2, 0);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 3.5f / 100f);
        labelView.setTextColor(Color.parseColor(lightTheme ? "#17222a" : "#fafafa"));
        labelView.setMaxLines(1);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        // Weight 1 gives the label whatever the category name leaves.
        row.addView(labelView, new LayoutParams(0, -2, 1f));

        categoryView = new TextM(context);
        categoryView.setPadding(0, 0, p, 0);
        categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 3f / 100f);
        categoryView.setTextColor(Color.parseColor("#8e8e93"));
        categoryView.setMaxLines(1);
        row.addView(categoryView, -2, -2);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#40555555"));
        LayoutParams dl = new LayoutParams(-1, 1);
        dl.setMargins(p, 0, p, 0);
        addView(divider, dl);
    }

    public final AppItem getApp() {
        return this.app;
    }

    /**
     * Shows appItem with its category name; a null app empties the row and hides it. shown says
     * whether the row is in the visible part of the list.
     */
    public final void bind(AppItem appItem, String category, boolean shown) {
        this.app = appItem;
        if (appItem != null) {
            // Same icon and label choice as the other app rows' setApp; keep them in sync.
            int iw = getResources().getDisplayMetrics().widthPixels * 10 / 100;
            if (appItem.getAppIconChange() == 1) {
                Bitmap b = ClockFaces.createClockFace(getContext(), iw, iw * 42f / 180f);
                icon.setImageBitmap(b);
            } else if (appItem.getAppIconChange() == 2) {
                Bitmap b = LauncherUtils.createDrawableBitmap(iw, getContext());
                icon.setImageBitmap(b);
            } else {
                LauncherUtils.loadIconInto(icon, appItem, iw);
            }
            labelView.setText(appItem.getLabelChange() != null && !appItem.getLabelChange().isEmpty() ? appItem.getLabelChange() : appItem.getLabel());
            categoryView.setText(category);
        }
        setVisibility(shown);
    }

    /**
     * A row without an app stays hidden whatever shown says.
     */
    public final void setVisibility(boolean shown) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        setVisibility(shown && this.app != null ? 0 : 8);
    }
}

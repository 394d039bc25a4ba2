/*
 * Shows a single title text, given as a string resource id, sized and padded from the screen width
 * and black or white by theme.
 */
package app.launcher.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class TitleLayout extends LinearLayout {

    public final TextM titleView;

    public TitleLayout(Context context) {
        super(context);
        titleView = new TextM(context);
        int w = titleView.getResources().getDisplayMetrics().widthPixels;
        titleView.setTextColor(AppUtils.isLauncherThemeEnabled(context) ? Color.BLACK : Color.WHITE);
        // At 1080 width the text is 43.2 px, the start and top padding 43 px, and the bottom
        // padding 13 px.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, w / 25f);
        int p = w / 25;
        int p2 = w / 80;
        titleView.setPadding(p, p, 0, p2);
        addView(titleView, -2, -2);
    }

    public void setTitle(int title) {
        titleView.setText(title);
    }
}

/*
 * Builds a settings row with a text label filling the width and a fixed-size switch at the end,
 * sized from the screen width and coloured by theme. setStatusResult passes the caller's listener
 * on to the switch widget.
 */
package app.launcher.view;

import app.compat.MultiTypeWrapper;
import app.launcher.ui2.SwitchWidget;
import app.launcher.ui2.SwitchWidgetListener;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.p019ui.main.meme.SwitchView;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class SwitchRowView extends LinearLayout {

    public final TextM label;
    public final SwitchWidget switchWidget;

    public SwitchRowView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int w = getResources().getDisplayMetrics().widthPixels;

        label = new TextM(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 3f / 100f);
        int p = w / 25;
        int p2 = w / 80;
        label.setPadding(p, p2, p, 0);
        // Weight 1 lets the label take all the space the switch leaves.
        addView(label, new LayoutParams(-1, -2, 1f));

        int ww = (int)(w * 6.3f / 100f);
        // The switch keeps a 13.6:8.3 width-to-height ratio, so at 1080 width it is 111 x 68 px.
        int hw = (int)(ww * 13.6f / 8.3f);
        SwitchWidget iw = switchWidget = new SwitchWidget(context);
        SwitchView b = iw.switchView = new SwitchView(context, null);
        iw.addView(b);
        // Reads the switch back from the widget field, the same instance just added, before
        // attaching the change listener.
        b = iw.switchView;
        b.setOnCheckedChangeListener(new MultiTypeWrapper(iw, 6));

        LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams(hw, ww);
        hb.setMargins(0, 0, p, 0);
        addView(switchWidget, hb);
        if(!AppUtils.isLauncherThemeEnabled(context))label.setTextColor(Color.WHITE);
        else label.setTextColor(Color.BLACK);
    }

    public void setStatusResult(SwitchWidgetListener statusResult) {
        switchWidget.setStatusResult(statusResult);
    }

}

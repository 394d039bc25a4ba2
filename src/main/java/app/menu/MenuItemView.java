package app.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.DispatchRunnable;
import app.menuentry.MenuEntry;
import app.overlay.FolderOverlay;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;

/**
 * A row of the long-press menu: the label on the left, the icon on the right. HomeLayout fills in
 * overlay, entry, label and icon; a tap runs the entry's action (DispatchRunnable kind 23).
 */
public final class MenuItemView extends LinearLayout implements View.OnClickListener {
    public FolderOverlay overlay;
    public MenuEntry entry;
    public final TextView label;
    public final ImageView icon;

    public MenuItemView(Context context) {
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Side padding 4% and icon 5.5% of the screen width: 43 and 59 px at 1080.
        int padding = width / 25;
        setPadding(padding, 0, padding, 0);
        this.label = new TextM(context);
        this.label.setMaxLines(1);
        this.label.setTextSize(0, width * 3.6f / 100.0f);
        this.label.setTextColor(AppUtils.isLauncherThemeEnabled(context) ? Color.BLACK : Color.WHITE);
        addView(this.label, new LayoutParams(0, -2, 1.0f));
        this.icon = new ImageView(context);
        int iconSize = (int) (width * 5.5f / 100.0f);
        addView(this.icon, iconSize, iconSize);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        new DispatchRunnable(23, this.overlay, this.entry).run();
    }
}

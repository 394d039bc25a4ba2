/*
 * Lays out one horizontal list row: a tappable action icon, the app's icon and its one-line name.
 * setApp fills the row from an AppItem, and setImAction switches the action icon between two
 * images. A tap on the action icon goes through IconClickListener to whatever ItemActionListener
 * setLayoutClick stored.
 */
package app.launcher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.watchface.ClockFaces;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class AppListItemView extends LinearLayout {

    public final ImageView actionIcon, appIcon;
    public final TextM label;
    public ItemActionListener listener;

    public AppListItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int w = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px screen the padding is 43 px, the action box 162 px and the app icon box 108
        // px.
        int p = w * 4 / 100;
        int ra = w * 15 / 100;
        actionIcon = new ImageView(context);
        actionIcon.setPadding(p, p, p, p);
        LinearLayout.LayoutParams hb = new LayoutParams(ra, ra);
        addView(actionIcon, hb);

        int ra2 = w * 10 / 100;
        appIcon = new ImageView(context);
        hb = new LayoutParams(ra2, ra2);
        addView(appIcon, hb);

        label = new TextM(context);
        label.setPadding(p, 0, p, 0);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 3.5f / 100f);
        // The text is dark on the light theme and near-white otherwise.
        label.setTextColor(Color.parseColor(AppUtils.isLauncherThemeEnabled(context) ? "#17222a":"#fafafa"));
        label.setMaxLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        hb = new LayoutParams(-2, -2);
        addView(label, hb);
        // The listener is read at click time, so setLayoutClick must have run before the first
        // tap.
        actionIcon.setOnClickListener(new IconClickListener(this));
    }

    public final void setApp(AppItem appItem) {
        // The icon side is 10% of the screen width, matching the appIcon box built in the
        // constructor.
        int iw = getResources().getDisplayMetrics().widthPixels * 10 / 100;
        // Icon mode 1 draws a clock face and mode 2 a generated bitmap. Any other value loads the
        // app's own icon.
        if (appItem.getAppIconChange() == 1) {
            Bitmap b = ClockFaces.createClockFace(getContext(), iw, iw * 42f / 180f);
            appIcon.setImageBitmap(b);
        } else if(appItem.getAppIconChange()== 2){
            Bitmap b = LauncherUtils.createDrawableBitmap(iw, getContext());
            appIcon.setImageBitmap(b);
        } else LauncherUtils.loadIconInto(appIcon, appItem, iw);
        String st;
        // A non-empty custom label wins, and a null or empty one falls back to the app's own
        // label.
        if (appItem.getLabelChange() != null && !appItem.getLabelChange().isEmpty()){
            st = appItem.getLabelChange();
        }
        else st= appItem.getLabel();
        label.setText(st);
    }

    public void setImAction(boolean isEx) {
        actionIcon.setImageResource(isEx ? 2131231033 : 2131231104);
    }

    public final void setLayoutClick(ItemActionListener listener) {
        this.listener = listener;
    }

}

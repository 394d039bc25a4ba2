/*
 * Builds a list row for one app: an icon on the start side, an action button pinned to the end,
 * the name filling the space between, and a thin divider under the row. setApp fills the icon and
 * name from an AppItem. Taps on the button reach the ItemActionListener stored by setLayoutClick
 * through ActionClickListener.
 */
package app.launcher.view;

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

public final class AppTileView extends RelativeLayout {

    public final ImageView iconView;
    public final TextM label;
    public ItemActionListener listener;

    public AppTileView(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px screen p is 43 and ra is 162. The icon box is therefore 162 px, with 21 px
        // of padding and 21 px side margins.
        int p = w * 4 / 100;
        int ra = w * 15 / 100;
        iconView = new ImageView(context);
        // The fixed ids let the label and divider rules below refer to the icon and the button.
        iconView.setId(124);
        iconView.setPadding(p/2, p/2, p/2, p/2);
        RelativeLayout.LayoutParams tl = new RelativeLayout.LayoutParams(ra, ra);
        tl.setMargins(p/2, 0, p/2, 0);
        addView(iconView, tl);

        ImageView im = new ImageView(context);
        im.setId(123);
        im.setImageResource(2131231105);
        // Padding of p*5/4 (53 px at 1080) on each side of a 162 px box leaves a 56 px glyph.
        im.setPadding(p * 5 / 4, p * 5 / 4, p * 5 / 4, p * 5 / 4);
        tl = new RelativeLayout.LayoutParams(ra, ra);
        // Rule 21 is RelativeLayout.ALIGN_PARENT_END, which pins the button to the end edge.
        tl.addRule(21);
        addView(im, tl);
        // The owner's listener is read on each click, so setLayoutClick must be called before the
        // row is tapped.
        im.setOnClickListener(new ActionClickListener(this));

        label = new TextM(context);
        label.setPadding(0, 0, p, 0);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 3.5f / 100f);
        if(AppUtils.isLauncherThemeEnabled(context)){
            label.setTextColor(Color.parseColor("#17222a"));
        }
        else {
            label.setTextColor(Color.parseColor( "#fafafa"));
            // Only the dark theme tints the button glyph, matching the near-white text.
            im.setColorFilter(Color.parseColor("#fafafa"));
        }
        label.setMaxLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        tl = new RelativeLayout.LayoutParams(-1, -1);
        // Rules 6 and 8 are ALIGN_TOP and ALIGN_BOTTOM, so the label takes the button's height and
        // its text is centred vertically within it.
        tl.addRule(6, im.getId());
        tl.addRule(8, im.getId());
        tl.addRule(RelativeLayout.START_OF, im.getId());
        tl.addRule(RelativeLayout.END_OF , iconView.getId());
        addView(label, tl);

        View v2 = new View(context);
        v2.setBackgroundColor(Color.parseColor("#40555555"));
        // A 1 px line with about 25% alpha, inset by p at each side and placed under the button.
        tl = new RelativeLayout.LayoutParams(-1, 1);
        tl.addRule(RelativeLayout.BELOW, im.getId());
        tl.setMargins(p, 0, p, 0);
        addView(v2, tl);
    }

    public final void setApp(AppItem appItem) {
        // Mode 1 draws a clock face, mode 2 a generated bitmap, and any other mode the app icon,
        // all at 10% of the width. A non-empty custom label overrides the app label.
        int iw = getResources().getDisplayMetrics().widthPixels * 10 / 100;
        if (appItem.getAppIconChange() == 1) {
            Bitmap b = ClockFaces.createClockFace(getContext(), iw, iw * 42f / 180f);
            iconView.setImageBitmap(b);
        } else if(appItem.getAppIconChange()== 2){
            Bitmap b = LauncherUtils.createDrawableBitmap(iw, getContext());
            iconView.setImageBitmap(b);
        } else LauncherUtils.loadIconInto(iconView, appItem, iw);
        String st;
        if (appItem.getLabelChange() != null && !appItem.getLabelChange().isEmpty()){
            st = appItem.getLabelChange();
        }
        else st= appItem.getLabel();
        label.setText(st);
    }

    public final void setLayoutClick(ItemActionListener listener) {
        this.listener = listener;
    }

}

/*
 * Builds an app row with two end buttons. The outer one opens an icon-choice popup via
 * MenuOpenClickListener, and the inner one starts a background task via TaskStartClickListener.
 * The icon, name and divider follow the single-button row layout, with the name bounded by the
 * inner button. Both click listeners reach back through the listener stored by setLayoutClick to
 * find the clicked position, so that listener must be set first.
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

public final class AppTileWithActions extends RelativeLayout {

    public final ImageView iconView;
    public final TextM label;
    public ItemActionListener listener;

    public AppTileWithActions(Context context) {
        super(context);
        int w = getResources().getDisplayMetrics().widthPixels;
        int p = w * 4 / 100;
        int ra = w * 15 / 100;
        iconView = new ImageView(context);
        iconView.setId(124);
        iconView.setPadding(p/2, p/2, p/2, p/2);
        LayoutParams tl = new LayoutParams(ra, ra);
        tl.setMargins(p/2, 0, p/2, 0);
        addView(iconView, tl);

        ImageView im = new ImageView(context);
        im.setId(123);
        im.setImageResource(2131231097);
        // The inner side gets only p*5/8 of padding so the two glyphs sit closer together. The
        // width shrinks by the same amount, 162 - 26 = 136 px on a 1080 px screen.
        im.setPadding(p * 5 /8, p * 5 /4, p * 5 /4, p * 5 /4);
        tl = new LayoutParams(ra - p * 5 /8, ra);
        // Rule 21 is ALIGN_PARENT_END. The outer button sits at the end edge, and the inner one is
        // laid out to its start.
        tl.addRule(21);
        addView(im, tl);
        im.setOnClickListener(new MenuOpenClickListener(this));

        ImageView is = new ImageView(context);
        is.setId(125);
        is.setImageResource(2131231107);
        is.setPadding( p * 5 /4,p * 5 /4, p * 5 /8, p * 5 /4);
        tl = new LayoutParams(ra - p * 5 /8, ra);
        // This relies on the outer button's id set above.
        tl.addRule(RelativeLayout.START_OF, im.getId());
        addView(is, tl);
        is.setOnClickListener(new TaskStartClickListener(this));

        label = new TextM(context);
        label.setPadding(0, 0, p, 0);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 3.5f / 100f);
        if(AppUtils.isLauncherThemeEnabled(context)){
            label.setTextColor(Color.parseColor("#17222a"));
        }
        else {
            label.setTextColor(Color.parseColor( "#fafafa"));
            // On the dark theme both button glyphs are tinted near-white to match the text.
            im.setColorFilter(Color.parseColor("#fafafa"));
            is.setColorFilter(Color.parseColor("#fafafa"));
        }
        label.setMaxLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        tl = new LayoutParams(-1, -1);
        // Rules 6 and 8 (ALIGN_TOP, ALIGN_BOTTOM) give the label the inner button's height, and
        // START_OF keeps it clear of both buttons.
        tl.addRule(6, is.getId());
        tl.addRule(8, is.getId());
        tl.addRule(RelativeLayout.START_OF, is.getId());
        tl.addRule(RelativeLayout.END_OF , iconView.getId());

        addView(label, tl);

        View v2 = new View(context);
        v2.setBackgroundColor(Color.parseColor("#40555555"));
        tl = new LayoutParams(-1, 1);
        tl.addRule(RelativeLayout.BELOW, is.getId());
        tl.setMargins(p, 0, p, 0);
        addView(v2, tl);
    }

    public final void setApp(AppItem appItem) {
        // Mode 1 draws a clock face, mode 2 a generated bitmap, and anything else the app's icon,
        // each at 10% of the screen width.
        int iw = getResources().getDisplayMetrics().widthPixels * 10 / 100;
        if (appItem.getAppIconChange() == 1) {
            Bitmap b = ClockFaces.createClockFace(getContext(), iw, iw * 42f / 180f);
            iconView.setImageBitmap(b);
        }
        else if(appItem.getAppIconChange()== 2){
            Bitmap b = LauncherUtils.createDrawableBitmap(iw, getContext());
            iconView.setImageBitmap(b);
        }
        else LauncherUtils.loadIconInto(iconView, appItem, iw);
        String st;
        // A null or empty custom label falls back to the app's own label.
        if(appItem.getLabelChange() != null && !appItem.getLabelChange().isEmpty()) st = appItem.getLabelChange();
        else st= appItem.getLabel();
        label.setText(st);
    }

    public final void setLayoutClick(ItemActionListener listener) {
        this.listener = listener;
    }

}

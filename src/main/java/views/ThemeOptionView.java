/*
 * The three children are built once in the constructor, all sized from the screen width.
 * setImChoose only restyles the one oval drawable, so switching the mark needs no new views. The
 * label colour follows the launcher theme read at construction and is not changed afterwards.
 */
package views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;

/**
 * One choice of the light and dark theme: a preview picture, its name, and a round mark that is
 * filled while the choice is the current one.
 */
public final class ThemeOptionView extends LinearLayout {
    public final ImageView icon;
    public final TextM textView;
    public final ImageView chooseView;
    public final GradientDrawable chooseMark;

    public ThemeOptionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Padding is 2% of the width: 21 px at 1080 px.
        int padding = width / 50;
        setPadding(padding, padding, padding, padding);
        boolean lightTheme = AppUtils.isLauncherThemeEnabled(context);
        // At 1080 px the preview is 270 by 540 px.
        this.icon = new ImageView(context);
        this.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(this.icon, width / 4, width / 2);
        this.textView = new TextM(context);
        // The text size is given in pixels as 3.5% of the width, 37.8 px at 1080 px.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 3.5f / 100f);
        this.textView.setTextColor(lightTheme ? Color.BLACK : Color.WHITE);
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setPadding(0, padding, 0, padding);
        addView(this.textView, -2, -2);
        this.chooseMark = new GradientDrawable();
        this.chooseMark.setShape(GradientDrawable.OVAL);
        this.chooseView = new ImageView(context);
        this.chooseView.setImageDrawable(this.chooseMark);
        // The mark is a square 6% of the width on each side: 6480 / 100 = 64 px at 1080 px.
        addView(this.chooseView, width * 6 / 100, width * 6 / 100);
        // Starts unchosen, so the mark shows as a grey ring until a caller chooses it.
        setImChoose(false);
    }

    public void setTextAndIcon(int textRes, int iconRes) {
        this.textView.setText(textRes);
        this.icon.setImageResource(iconRes);
    }

    /**
     * Chosen: a blue disc; not chosen: a grey ring.
     */
    public void setImChoose(boolean chosen) {
        int width = getResources().getDisplayMetrics().widthPixels;
        this.chooseMark.setColor(chosen ? Color.parseColor("#007aff") : Color.TRANSPARENT);
        // The ring is width/270 px thick but at least 2 px, which is 4 px at 1080 px. The same
        // width is used in both states, so the disc and the ring match in size.
        this.chooseMark.setStroke(Math.max(2, width / 270), chosen ? Color.parseColor("#007aff") : Color.parseColor("#8e8e93"));
        // Redraws the ImageView so it picks up the changed drawable.
        this.chooseView.invalidate();
    }
}

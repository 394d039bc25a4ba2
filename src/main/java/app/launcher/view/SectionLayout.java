/*
 * A base for settings-style screens: a vertical column with a large title, to which subclasses
 * append boxed sections and a final scrolling list above an ad banner. Sizes derive from the
 * screen width, and colours come from the theme flag. Children stack in call order, so sections
 * must be created before the list that fills the remaining space.
 */
package app.launcher.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui2.FontTextView;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewBanner;
import com.dortanix.iphonelauncher.utils.AppUtils;

public abstract class SectionLayout extends LinearLayout implements View.OnClickListener {
    public final FontTextView titleView;

    public SectionLayout(Context context) {
        super(context);
        Resources resources = getResources();
        // Top and bottom padding come from dimension resources. The side padding is zero, so the
        // boxes set their own side margins.
        setPadding(0, resources.getDimensionPixelSize(2131165566), 0, resources.getDimensionPixelSize(2131165564));
        boolean lightTheme = AppUtils.isLauncherThemeEnabled(context);
        setBackgroundColor(resources.getColor(lightTheme ? 2131099861 : 2131099862));
        setOrientation(VERTICAL);
        int w = getResources().getDisplayMetrics().widthPixels;
        int p = w / 25;
        titleView = new FontTextView(context, 0);
        titleView.setText(2131886507);
        // At 1080 width p is 43, giving title padding of 64 start, 14 top and 43 end, and a text
        // size of 86.4 px.
        titleView.setPadding((p * 3) / 2, p/3, p , 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 8f / 100f);
        titleView.setTextColor(Color.parseColor(lightTheme ? "#1a1a1a":"#fafafa"));
        addView(titleView,-2, -2);
    }

    // Adds a boxed section whose top margin is given in percent of the screen width.
    public final LinearLayout createSection(int marginTopPercent) {
        LinearLayout section = new LinearLayout(getContext());

        section.setOrientation(VERTICAL);

        section.setBackgroundResource(AppUtils.isLauncherThemeEnabled(getContext()) ? 2131230878 : 2131230880);

        LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams(-1, -2);

        int w = getResources().getDisplayMetrics().widthPixels;
        int p = w / 25;
        int p2 = w / 20;
        // Each call appends a new box below the earlier children. With marginTopPercent 4 on a
        // 1080 px screen, the top margin is 43 px, the sides 43 px and the bottom 54 px.
        int p3 = w * marginTopPercent / 100;
        hb.setMargins(p, p3, p, p2);
        addView(section, hb);
        return section;
    }

    /**
     * Adds a boxed list that fills the space left above the ad banner, and returns the list.
     */
    public final RecyclerView createList() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(AppUtils.isLauncherThemeEnabled(getContext()) ? 2131230878 : 2131230880);
        // Zero height with weight 1 makes the box take whatever vertical space the title, the
        // sections and the banner leave.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        int width = getResources().getDisplayMetrics().widthPixels;
        int i = width / 25;
        params.weight = 1.0f;
        params.setMargins(i, (4 * width) / 100, i, width / 20);
        addView(layout, params);
        RecyclerView recyclerView = new RecyclerView(getContext());
        // Mode 2 is OVER_SCROLL_NEVER, which turns off overscroll effects on the list.
        recyclerView.setOverScrollMode(2);
        recyclerView.setHasFixedSize(true);
        layout.addView(recyclerView, -1, -1);
        // The banner is added after the list box, so it sits at the very bottom of the column.
        addView(new ViewBanner(getContext()), -1, -2);
        return recyclerView;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onClick(View view) {
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }
}

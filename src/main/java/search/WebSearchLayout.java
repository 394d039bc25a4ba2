/*
 * Builds the themed, rounded web section of the search screen: three stacked action rows, each
 * with its icon and click listener, separated by thin dividers. Each row's listener reads query
 * when tapped and launches its search; the second row opens an app store search and the third a
 * web search.
 */
package search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import rows.SearchActionRow;

public final class WebSearchLayout extends LinearLayout {
    /**
     * Text read by the row listeners at click time; the store and web listeners fall back to a
     * not-found toast when it is null.
     */
    public String query;
    public final SearchActionRow rowPrimary;
    public final SearchActionRow rowSecond;
    public final SearchActionRow rowThird;

    public WebSearchLayout(Context context) {
        super(context);
        setOrientation(1);
        applyTheme(AppUtils.isLauncherThemeEnabled(context));
        this.rowPrimary = new SearchActionRow(context);
        this.rowPrimary.setOnClickListener(new PrimarySearchListener(this));
        this.rowPrimary.setData(R.drawable.ic_contacts_search);
        addView(this.rowPrimary, -1, -2);
        // Dividers go only between rows, two for three rows.
        addDivider();
        this.rowSecond = new SearchActionRow(context);
        this.rowSecond.setOnClickListener(new PlayStoreSearchListener(this));
        this.rowSecond.setData(R.drawable.ic_search_playstore);
        addView(this.rowSecond, -1, -2);
        addDivider();
        this.rowThird = new SearchActionRow(context);
        this.rowThird.setOnClickListener(new GoogleSearchListener(this));
        this.rowThird.setData(R.drawable.ic_search_web);
        addView(this.rowThird, -1, -2);
    }

    public final void addDivider() {
        View view = new View(getContext());
        view.setBackgroundColor(getResources().getColor(R.color.support_light_theme));
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, 1);
        // One pixel tall, indented by 12.8% of screen width (138 px at 1080 px), so the line
        // leaves the left part of the gap empty.
        layoutParams.setMargins((int) ((((float) getResources().getDisplayMetrics().widthPixels) * 12.8f) / 100.0f), 0, 0, 0);
        addView(view, layoutParams);
    }

    public final void applyTheme(boolean lightTheme) {
        // Rounded corners are 12% of screen width; the flag selects the light or dark background
        // color.
        setBackground(LauncherUtils.createRoundedDrawable((getResources().getDisplayMetrics().widthPixels * 3) / 25, lightTheme ? getResources().getColor(R.color.bg_menu_active_white) : getResources().getColor(R.color.bg_menu_active_dark)));
    }
}

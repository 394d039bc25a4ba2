/*
 * Builds the apps section of the search screen: a header, a see more / see less toggle and a
 * rounded list of ten reusable app rows. setData gathers the apps of every library with a category
 * into one list sorted by label, resets the section to collapsed and hides it. Tapping the toggle
 * flips expanded through ExpandToggleListener, and updateVisibility then shows either three rows
 * or all of them. Tapping a row goes through AppClickListener, which needs searchResult to be set
 * first.
 */
package search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.launcher.ui2.FontTextView;
import app.search.SearchHost;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import library.AppLibrary;
import app.launcher.view.AppRowView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class AppSearchLayout extends RelativeLayout {
    /**
     * Every app from the libraries passed to setData, sorted case-insensitively by label; cleared
     * on each call.
     */
    public final ArrayList apps = new ArrayList();
    public ArrayList contacts;
    public boolean expanded = false;
    public final LinearLayout itemContainer;
    public final ArrayList rows;
    public SearchHost searchResult;
    public final TextM title;

    public AppSearchLayout(Context context) {
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        this.title = new TextM(context);
        this.title.setTextColor(Color.parseColor("#aaffffff"));
        this.title.setId(554);
        this.title.setText(R.string.lb_action_see_more);
        float widthF = (float) width;
        // Sizes scale with screen width; on a 1080 px screen this padding is 46 px and the text
        // below is 27 px.
        int titlePadding = (int) ((4.3f * widthF) / 100.0f);
        this.title.setPadding(titlePadding, 0, titlePadding, 0);
        this.title.setGravity(16);
        this.title.setTextSize(0, (2.5f * widthF) / 100.0f);
        this.title.setOnClickListener(new ExpandToggleListener(this));
        // Wrap-content width and full height, aligned to the parent's end and to the top and
        // bottom of the header with id 555. The header is added afterwards, which works because
        // RelativeLayout resolves these ids at layout time.
        LayoutParams layoutParams = new LayoutParams(-2, -1);
        layoutParams.addRule(21);
        layoutParams.addRule(6, 555);
        layoutParams.addRule(8, 555);
        addView(this.title, layoutParams);
        FontTextView fontTextView = new FontTextView(context, 0);
        fontTextView.setId(555);
        int headerPadding = (int) ((4.5f * widthF) / 100.0f);
        fontTextView.setPadding(headerPadding, (int) ((widthF * 1.5f) / 100.0f), headerPadding, (width * 2) / 100);
        fontTextView.setTextColor(-1);
        fontTextView.setText(R.string.lb_home_apps);
        fontTextView.setTextSize(0, (float) ((width * 5) / 100));
        fontTextView.setMaxLines(1);
        fontTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams layoutParams2 = new LayoutParams(-1, -2);
        // The header stops at the start of the toggle, so a long title is ellipsized instead of
        // running under it.
        layoutParams2.addRule(16, this.title.getId());
        addView(fontTextView, layoutParams2);
        this.itemContainer = new LinearLayout(context);
        this.itemContainer.setOrientation(1);
        applyTheme(AppUtils.isLauncherThemeEnabled(context));
        // Row visibility changes inside the container are animated by this transition.
        this.itemContainer.setLayoutTransition(LauncherUtils.createLinearTransition());
        LayoutParams layoutParams3 = new LayoutParams(-1, -2);
        layoutParams3.addRule(3, fontTextView.getId());
        int margin = width / 50;
        layoutParams3.setMargins(margin, 0, margin, 0);
        addView(this.itemContainer, layoutParams3);
        this.rows = new ArrayList();
        // Ten rows are created once, and each gets its own click listener bound to that row.
        for (int i = 0; i < 10; i++) {
            AppRowView row = new AppRowView(context);
            row.setOnClickListener(new AppClickListener(this, row));
            this.itemContainer.addView(row, -1, -2);
            this.rows.add(row);
        }
    }

    public final void applyTheme(boolean lightTheme) {
        // Corner radius is 12% of screen width (129 px at 1080 px); the flag picks the light or
        // dark background color.
        this.itemContainer.setBackground(LauncherUtils.createRoundedDrawable((getResources().getDisplayMetrics().widthPixels * 3) / 25, lightTheme ? getResources().getColor(R.color.bg_menu_active_white) : getResources().getColor(R.color.bg_menu_active_dark)));
    }

    public final void updateVisibility() {
        this.title.setText(this.expanded ? R.string.lb_message_see_less : R.string.lb_action_see_more);
        // the first three rows are always shown, the rest only when expanded
        for (int i = 0; i < this.rows.size(); i++) {
            if (i < 3) {
                ((AppRowView) this.rows.get(i)).setVisibility(true);
            } else {
                ((AppRowView) this.rows.get(i)).setVisibility(this.expanded);
            }
        }
    }

    /**
     * Leaves the section gone and collapsed; apps are collected only from libraries whose
     * getItemCategory() is non-null.
     */
    public void setData(ArrayList<AppLibrary> arrayList) {
        // The sort options are stored in the contacts field.
        this.contacts = AppUtils.getSortOptions(getContext());
        this.expanded = false;
        updateVisibility();
        setVisibility(8);
        this.apps.clear();
        Iterator<AppLibrary> it = arrayList.iterator();
        while (it.hasNext()) {
            AppLibrary next = it.next();
            if (next.getItemCategory() != null) {
                this.apps.addAll(next.getArrApps());
            }
        }
        Collections.sort(this.apps, AppNameComparator.INSTANCE);
    }

    public void setSearchResult(SearchHost searchHost) {
        this.searchResult = searchHost;
    }
}

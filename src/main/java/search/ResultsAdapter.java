package search;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.itemview.FolderIconView;
import app.search.SearchHost;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

/**
 * The suggested apps at the top of the search overlay: up to eight icons in two rows of four, of
 * which the second row shows only when expanded (the arrow). allApps are the apps offered
 * (SearchOverlay.setData gives the recently used ones); matchedApps those that match the query,
 * which SearchTextWatcher binds to iconViews. A tapped icon opens its app (AppPickListener).
 */
public final class ResultsAdapter extends LinearLayout {
    public final ArrayList allApps = new ArrayList();
    public final ArrayList matchedApps = new ArrayList();
    public final ArrayList iconViews = new ArrayList();
    public final ArrayList rows = new ArrayList();
    public boolean expanded = false;
    public SearchHost searchResult;
    public final TextM arrow;

    public ResultsAdapter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        this.arrow = new TextM(context);
        this.arrow.setText("\u203a");
        this.arrow.setTextColor(Color.parseColor("#aaffffff"));
        this.arrow.setTextSize(0, width * 6.0f / 100.0f);
        this.arrow.setGravity(Gravity.CENTER);
        this.arrow.setOnClickListener(new RotateClickListener(this));
        int arrowSize = width / 10;
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.gravity = Gravity.END;
        addView(this.arrow, arrowParams);
        // Icons take a grid cell each, 23% by 24.4% of the width as on the home pages.
        int cellWidth = (int) (width * 0.23f);
        int cellHeight = (int) (width * 0.244f);
        for (int r = 0; r < 2; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            addView(row, -1, -2);
            this.rows.add(row);
            for (int i = 0; i < 4; i++) {
                FolderIconView iconView = new FolderIconView(context);
                iconView.icon.setOnClickListener(new AppPickListener(this, iconView));
                row.addView(iconView, cellWidth, cellHeight);
                this.iconViews.add(iconView);
            }
        }
        applyTheme(AppUtils.isLauncherThemeEnabled(context));
        updateVisibility();
    }

    public final void applyTheme(boolean lightTheme) {
        setBackground(LauncherUtils.createRoundedDrawable((getResources().getDisplayMetrics().widthPixels * 3) / 25, lightTheme ? getResources().getColor(R.color.bg_menu_active_white) : getResources().getColor(R.color.bg_menu_active_dark)));
        for (Object iconView : this.iconViews) {
            ((FolderIconView) iconView).label.setTextColor(lightTheme ? Color.BLACK : Color.WHITE);
        }
    }

    /**
     * The first row always shows; the second only when expanded.
     */
    public final void updateVisibility() {
        ((View) this.rows.get(1)).setVisibility(this.expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows an icon view for each match and hides the spare ones.
     */
    public final void resetViews() {
        for (int i = 0; i < this.iconViews.size(); i++) {
            ((View) this.iconViews.get(i)).setVisibility(i < this.matchedApps.size() ? View.VISIBLE : View.INVISIBLE);
        }
        updateVisibility();
    }

    /**
     * Takes the apps to offer and shows them all, as for an empty query.
     */
    public void setData(ArrayList<AppItem> apps) {
        this.allApps.clear();
        this.allApps.addAll(apps);
        this.matchedApps.clear();
        this.matchedApps.addAll(apps);
        resetViews();
        for (int i = 0; i < this.iconViews.size(); i++) {
            ((FolderIconView) this.iconViews.get(i)).setApps(i < this.matchedApps.size() ? (LauncherItem) this.matchedApps.get(i) : null);
        }
        setVisibility(this.matchedApps.size() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setSearchResult(SearchHost searchHost) {
        this.searchResult = searchHost;
    }
}

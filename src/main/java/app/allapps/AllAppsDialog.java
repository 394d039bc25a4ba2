package app.allapps;

import app.launcher.ui.ItemAdapter;
import app.launcher.view.SectionLayout;
import recycler.AppListListener;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewBanner;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public final class AllAppsDialog extends SectionLayout implements AppListListener {
    public ItemAdapter adapter;
    public final RecyclerView recyclerView;

    public AllAppsDialog(MainActivity activity) {
        super(activity);
        setTitle(2131886145);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(AppUtils.isLauncherThemeEnabled(getContext()) ? 2131230878 : 2131230880);
        // A height of 0 with weight 1 lets the list fill whatever space the banner below leaves.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // Margins scale with screen width. At 1080 px they are 43 on each side, 43 on top and 54
        // at the bottom.
        int width = getResources().getDisplayMetrics().widthPixels;
        int i = width / 25;
        params.weight = 1.0f;
        params.setMargins(i, (4 * width) / 100, i, width / 20);
        addView(layout, params);
        this.recyclerView = new RecyclerView(activity);
        // 2 is OVER_SCROLL_NEVER.
        this.recyclerView.setOverScrollMode(2);
        this.recyclerView.setHasFixedSize(true);
        layout.addView(this.recyclerView, -1, -1);
        addView(new ViewBanner(activity), -1, -2);
    }

    /**
     * Only the first call sorts appItems, in place, and builds the adapter. Later calls ignore
     * their argument and only notify the adapter.
     */
    @SuppressLint("WrongConstant")
    public void setAllApp(ArrayList<AppItem> appItems) {
        if (this.adapter == null) {
            Collections.sort(appItems, AppNameComparator.INSTANCE);
            this.adapter = new ItemAdapter(appItems, (AppListListener) this, 6);
            this.recyclerView.setAdapter(this.adapter);
            // 1 is a vertical orientation without reversed layout.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}

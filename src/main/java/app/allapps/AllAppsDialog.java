/*
 * Shows a titled section that lists apps in a vertical RecyclerView obtained from the inherited
 * createList, filled by an ItemAdapter that reports back through this class as its
 * AppListListener.
 */
package app.allapps;

import app.launcher.ui.ItemAdapter;
import app.launcher.view.SectionLayout;
import recycler.AppListListener;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class AllAppsDialog extends SectionLayout implements AppListListener {
    public ItemAdapter adapter;
    public final RecyclerView recyclerView;

    public AllAppsDialog(MainActivity activity) {
        super(activity);
        setTitle(2131886145);
        this.recyclerView = createList();
    }

    @SuppressLint("WrongConstant")
    public void setAllApp(ArrayList<AppItem> appItems) {
        if (this.adapter == null) {
            Collections.sort(appItems, AppNameComparator.INSTANCE);
            this.adapter = new ItemAdapter(appItems, (AppListListener) this, 6);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}

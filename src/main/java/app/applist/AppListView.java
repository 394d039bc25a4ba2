package app.applist;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.allapps.AppNameComparator;
import app.dialog.RadioChoiceDialog;
import app.launcher.ui.WidgetListAdapter;
import app.launcher.view.SectionLayout;
import callback.SelectionCallback;
import choice.ChoiceItem;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;
import listing.AppRowHost;
import options.OptionItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Settings page listing every app with its category. Tapping a row offers the categories; a new
 * choice is stored on the app and sent to the home screen (setting code 3).
 */
public final class AppListView extends SectionLayout implements AppRowHost {
    public WidgetListAdapter adapter;
    public final RecyclerView recyclerView;

    public AppListView(MainActivity activity) {
        super(activity);
        setTitle(R.string.title_app_category);
        this.recyclerView = createList();
    }

    /**
     * Only the first call sorts the apps, in place, and builds the adapter. Later calls only
     * notify it.
     */
    public void setAllApp(ArrayList appItems) {
        if (this.adapter == null) {
            Collections.sort(appItems, AppNameComparator.INSTANCE);
            this.adapter = new WidgetListAdapter(appItems, AppUtils.getSortOptions(getContext()), this);
            this.recyclerView.setAdapter(this.adapter);
            // 1 is a vertical orientation without reversed layout.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The categories are the sort options without the recent-apps entry (id -2), which is not a
     * category an app can have. The app's own category starts checked.
     */
    @Override
    public void onAppClicked(AppItem appItem) {
        ArrayList<ChoiceItem> choices = new ArrayList<>();
        for (Object option : (ArrayList) this.adapter.items) {
            OptionItem category = (OptionItem) option;
            if (category.id != -2) {
                choices.add(new ChoiceItem(category.id, category.label));
            }
        }
        new RadioChoiceDialog(getContext(), choices, appItem.getCategory(), new SelectionCallback(this, appItem, 0, false)).show();
    }
}

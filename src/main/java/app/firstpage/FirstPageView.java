package app.firstpage;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.allapps.AppNameComparator;
import app.edit.AppEntryAdapter;
import app.edit.AppSelectionListener;
import app.launcher.view.SectionLayout;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;
import lock.LockedApp;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Settings page for hiding apps from the home screen. The hidden apps are listed first, the shown
 * ones after; a tap on a row's action icon moves the app to the other list, saves the hidden list
 * ("hide_apps") and tells the home screen (setting code 0).
 */
public final class FirstPageView extends SectionLayout implements AppSelectionListener {
    public AppEntryAdapter adapter;
    public final RecyclerView recyclerView;
    /** The hidden apps. */
    public ArrayList selectedApps;
    /** The apps on the home screen. */
    public ArrayList availableApps;

    public FirstPageView(MainActivity activity) {
        super(activity);
        setTitle(R.string.title_hide_apps);
        this.recyclerView = createList();
    }

    /**
     * items are the apps the launcher shows and photos the installed apps it leaves out, which
     * are the hidden ones. Only the first call sorts them, in place, and builds the adapter; later
     * calls only notify it.
     */
    public void populate(ArrayList items, ArrayList photos) {
        if (this.adapter == null) {
            this.availableApps = items;
            this.selectedApps = photos;
            Collections.sort(this.availableApps, AppNameComparator.INSTANCE);
            Collections.sort(this.selectedApps, AppNameComparator.INSTANCE);
            this.adapter = new AppEntryAdapter(this.selectedApps, this.availableApps, this, R.string.header_hidden_apps, R.string.header_shown_apps);
            this.recyclerView.setAdapter(this.adapter);
            // 1 is a vertical orientation without reversed layout.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Stores the hidden apps by package and activity class.
     */
    public final void save() {
        ArrayList hiddenApps = new ArrayList();
        for (Object app : this.selectedApps) {
            LockedApp lockedApp = new LockedApp();
            lockedApp.packageName = ((AppItem) app).getPackageName();
            lockedApp.className = ((AppItem) app).getClassName();
            hiddenApps.add(lockedApp);
        }
        AppUtils.saveHiddenApps(getContext(), hiddenApps);
    }

    /**
     * show is true when the app left the hidden list, so the home screen adds it back, and false
     * when it was hidden, so the home screen removes it.
     */
    public final void onSelectionChanged(boolean show, String packageName, String className) {
        Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
        intent.putExtra("data_id_notification", 0);
        intent.putExtra("data_pkg", packageName);
        intent.putExtra("data_class_name", className);
        intent.putExtra("data_show_app", show);
        getContext().sendBroadcast(intent);
    }
}

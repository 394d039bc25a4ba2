package library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.itemview.AppIconView;
import app.library.CategoryItem;
import app.library.LibraryAppView;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import options.OptionItem;

/**
 * One box of the App Library: a rounded card with the first three apps of its category as large
 * icons and, in the fourth slot, the fourth app or small icons of the next ones, with the category
 * name below. The box without a category holds the recently used apps.
 */
public final class AppLibrary extends RelativeLayout {
    public final TextView title;
    public final RelativeLayout listView;
    public final ArrayList<AppItem> apps = new ArrayList<>();
    public OptionItem category;
    public AppsCallback callback;
    public final int screenWidth;

    public AppLibrary(Context context) {
        super(context);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The card is 40% of the screen width square, 432 px at 1080, below it the title.
        int cardSize = this.screenWidth * 2 / 5;
        this.listView = new RelativeLayout(context);
        this.listView.setId(1);
        this.listView.setBackground(LauncherUtils.createRoundedDrawable(cardSize,
                Color.parseColor(AppUtils.isLauncherThemeEnabled(context) ? "#50ffffff" : "#50000000")));
        addView(this.listView, cardSize, cardSize);
        this.title = new TextM(context);
        this.title.setGravity(Gravity.CENTER_HORIZONTAL);
        this.title.setMaxLines(1);
        this.title.setTextSize(0, this.screenWidth * 3.0f / 100.0f);
        LayoutParams titleParams = new LayoutParams(-1, -2);
        titleParams.addRule(3, this.listView.getId());
        titleParams.setMargins(0, this.screenWidth / 100, 0, 0);
        addView(this.title, titleParams);
    }

    public OptionItem getItemCategory() {
        return this.category;
    }

    public ArrayList<AppItem> getArrApps() {
        return this.apps;
    }

    /**
     * Makes this the box of recently used apps: it has no category and takes the label of the
     * list's entry -2.
     */
    public void setData(AppsCallback appsCallback) {
        this.callback = appsCallback;
        for (Object option : AppUtils.getSortOptions(getContext())) {
            if (((OptionItem) option).id == -2) {
                this.title.setText(((OptionItem) option).label);
            }
        }
        loadIcons();
    }

    /**
     * Rebuilds the four slots from apps.
     */
    public void loadIcons() {
        this.listView.removeAllViews();
        // Slots are 15.5% of the width with a 3% margin, two by two.
        int slot = (int) (this.screenWidth * 0.155f);
        int margin = (int) (this.screenWidth * 0.03f);
        for (int i = 0; i < 4 && i < this.apps.size(); i++) {
            AppIconView view;
            if (i == 3 && this.apps.size() > 4) {
                view = new CategoryItem(getContext(), this.title.getText().toString(), this.apps);
            } else {
                view = new LibraryAppView(getContext());
                view.setApps(this.apps.get(i));
            }
            view.setItemTouchResult(this.callback);
            LayoutParams params = new LayoutParams(slot, slot);
            params.setMargins(margin + (i % 2) * (slot + margin), margin + (i / 2) * (slot + margin), 0, 0);
            this.listView.addView(view, params);
        }
    }

    public void updateIcons() {
        loadIcons();
    }

    /**
     * Replaces the entry of the same app with the updated one.
     */
    public void updateApp(AppItem appItem) {
        for (int i = 0; i < this.apps.size(); i++) {
            AppItem app = this.apps.get(i);
            if (app.getPackageName().equals(appItem.getPackageName()) && app.getClassName().equals(appItem.getClassName())) {
                this.apps.set(i, appItem);
                loadIcons();
                return;
            }
        }
    }

    /**
     * Drops the entry of the app with this package and class name and rebuilds the slots; nothing
     * changes when the box does not hold it.
     */
    public void removeApp(String packageName, String className) {
        for (int i = 0; i < this.apps.size(); i++) {
            AppItem app = this.apps.get(i);
            if (app.getPackageName().equals(packageName) && app.getClassName().equals(className)) {
                this.apps.remove(i);
                loadIcons();
                return;
            }
        }
    }
}

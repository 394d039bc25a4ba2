package work.core;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.dragdrop.HomeLayout;
import app.folder.WidgetGroup;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import widget.AppWidgetPopupView;

/**
 * Builds the widget picker's list on a worker thread: the card of the launcher's own widgets
 * (null) first, then one group per app that offers system widgets, with that app's providers.
 * The handler then shows the list.
 */
public final class ActionRunnable implements Runnable {
    public final AppWidgetPopupView popupView;
    public final List<AppWidgetProviderInfo> providers;
    public final HomeLayout homeLayout;
    public final Handler handler;

    public ActionRunnable(AppWidgetPopupView popupView, List<AppWidgetProviderInfo> providers, HomeLayout homeLayout, Handler handler) {
        this.popupView = popupView;
        this.providers = providers;
        this.homeLayout = homeLayout;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ArrayList groups = new ArrayList();
        groups.add(null);
        for (AppWidgetProviderInfo info : this.providers) {
            String packageName = info.provider.getPackageName();
            WidgetGroup found = null;
            for (Object group : groups) {
                if (group != null && ((WidgetGroup) group).app.getPackageName().equals(packageName)) {
                    found = (WidgetGroup) group;
                    break;
                }
            }
            if (found != null) {
                found.widgets.add(info);
                continue;
            }
            // A provider is listed under its app, so providers of apps without an icon are left
            // out.
            for (AppItem app : this.homeLayout.getArrAllApp()) {
                if (app.getPackageName().equals(packageName)) {
                    groups.add(new WidgetGroup(app, info));
                    break;
                }
            }
        }
        ArrayList items = this.popupView.items;
        items.clear();
        items.addAll(groups);
        this.handler.sendEmptyMessage(0);
    }
}

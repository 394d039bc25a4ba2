/*
 * Groups widget provider infos under one app, starting with the info given at construction; the
 * public widgets list can take more entries.
 */
package app.folder;

import android.appwidget.AppWidgetProviderInfo;

import com.dortanix.iphonelauncher.itemapp.AppItem;

import java.util.ArrayList;

public final class WidgetGroup {
    public final AppItem app;
    public final ArrayList widgets;

    public WidgetGroup(AppItem app, AppWidgetProviderInfo info) {
        this.app = app;
        this.widgets = new ArrayList();
        this.widgets.add(info);
    }
}

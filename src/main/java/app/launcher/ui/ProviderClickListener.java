/*
 * Handles a tap on a widget-group row. The group is looked up by the holder's position in the
 * adapter's items, and the adapter's host is used as the AppListController.
 */
package app.launcher.ui;

import android.appwidget.AppWidgetProviderInfo;
import android.view.View;

import app.ads.ConsentListener;
import app.folder.PreviewClickResult;
import app.folder.WidgetGroup;
import java.util.ArrayList;
import picker.WidgetPicker;
import widget.AppListController;

public final class ProviderClickListener implements View.OnClickListener {

    public final AppViewHolder holder;

    public ProviderClickListener(AppViewHolder appViewHolder) {
        holder = appViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AppViewHolder holder = this.holder;
        WidgetListAdapter adapter = holder.adapter;
        PreviewClickResult host = (PreviewClickResult) adapter.host;
        // Group rows are only created for non-null entries, so this lookup yields a real group.
        WidgetGroup group = ((ArrayList<WidgetGroup>) adapter.items).get(holder.getLayoutPosition());
        AppListController controller = (AppListController) host;
        // A group with exactly one widget shows it directly. Larger groups open a WidgetPicker so
        // the user chooses one, with a ConsentListener carrying the controller and group.
        if (group.widgets.size() == 1) {
            controller.popup.showWidget(group, (AppWidgetProviderInfo) group.widgets.get(0));
        } else {
            new WidgetPicker(controller.popup.getContext(), group, new ConsentListener(1, controller, group)).show();
        }
    }
}

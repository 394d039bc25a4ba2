/*
 * Serves as the search, preview-click and drag-end callback for an AppWidgetPopupView, acting
 * directly on the popup's adapter and its host. The search callbacks rebuild adapter.items from
 * adapter.source and then notify the adapter. The drag-end callback detaches the popup and
 * restores the host's status view.
 */
package widget;

import app.folder.WidgetGroup;
import app.folder.PreviewClickResult;

import app.launcher.ui.WidgetListAdapter;

import app.launcher.ui2.DragEndCallback;
import app.launcher.ui2.SearchListener;

import java.util.ArrayList;

public final class AppListController implements PreviewClickResult, SearchListener, DragEndCallback {
    public final AppWidgetPopupView popup;

    public AppListController(AppWidgetPopupView appWidgetPopupView) {
        this.popup = appWidgetPopupView;
    }

    @Override
    public void onSearchOpened() {
        WidgetListAdapter adapter = this.popup.adapter;
        ArrayList arrayList2 =
                (ArrayList) adapter.items;
        // Opening search empties the shown list, so nothing appears until a query is typed.
        arrayList2.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchClosed() {
        WidgetListAdapter adapter = this.popup.adapter;
        ArrayList arrayList2 =
                (ArrayList) adapter.items;
        arrayList2.clear();
        // Closing search restores the full source list.
        arrayList2.addAll((ArrayList) adapter.source);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryChanged(String query) {
        WidgetListAdapter adapter = this.popup.adapter;
        ArrayList arrayList = (ArrayList) adapter.items;
        arrayList.clear();
        // An empty query leaves the list empty. Matching is a case-insensitive substring test on
        // the app label, so query "Cl" keeps "Clock" but not "Calendar". Null groups are skipped.
        if (!query.isEmpty()) {
            for (WidgetGroup group : (ArrayList<WidgetGroup>)
                    adapter.source) {
                if (group != null
                        && group.app.getLabel()
                                .toLowerCase()
                                .contains(query.toLowerCase())) {
                    arrayList.add(group);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDragEnd() {
        AppWidgetPopupView appWidgetPopupView = this.popup;
        // The popup is removed only when it is a child of rlAll, but the status view is restored
        // either way.
        if (appWidgetPopupView.controller.getRlAll().indexOfChild(appWidgetPopupView) != -1) {
            appWidgetPopupView.controller.getRlAll().removeView(appWidgetPopupView);
        }
        appWidgetPopupView.controller.setStatusView(appWidgetPopupView.listener);
    }
}

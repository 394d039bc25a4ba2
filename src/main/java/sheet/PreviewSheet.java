package sheet;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import com.dortanix.iphonelauncher.HomeActivity;

import app.compat.MultiTypeWrapper;
import app.dragdrop.HomeLayout;
import app.folder.FolderView;
import app.theme.AppShortcutItem;

/**
 * Add page of another app's widget (AppWidgetPopupView.showWidget, mode 1): the cards show the
 * provider's preview, and appItem is the AppShortcutItem that stands for the widget. The add button
 * closes the sheets and binds a new widget id to the provider, asking the user for the bind
 * permission when the launcher may not bind on its own (request 50); the widget is then placed
 * through its configure screen, or at once (HomeActivity.configureWidget, HomeLayout.onWidgetBound).
 */
public final class PreviewSheet extends FolderView {
    public final int mode;
    public AppWidgetProviderInfo providerInfo;

    public PreviewSheet(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public void launchItem() {
        HomeLayout homeLayout = this.workspace;
        HomeActivity activity = (HomeActivity) ((MultiTypeWrapper) homeLayout.orgListener).target;
        homeLayout.widgetDragData = (AppShortcutItem) this.appItem;
        // Closes this sheet and the widget list; an AppShortcutItem is not placed there (nor is a
        // built-in widget added before, which is why draggedApp is set too).
        homeLayout.draggedApp = this.appItem;
        homeLayout.onDropFinished();
        int widgetId = activity.widgetHost.allocateAppWidgetId();
        if (activity.appWidgetManager.bindAppWidgetIdIfAllowed(widgetId, this.providerInfo.provider)) {
            activity.configureWidget(activity, widgetId, this.providerInfo);
        } else {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, this.providerInfo.provider);
            activity.startActivityForResult(intent, 50);
        }
    }
}

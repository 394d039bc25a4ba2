package widgethost;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * The home screen's host for system widgets; hostId tells its widget ids apart from other hosts'.
 */
public final class HomeWidgetHost extends AppWidgetHost {
    public HomeWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    /**
     * Hosted widgets get the home screen's host view, which shares their touches with the pages.
     */
    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new AppWidgetHost2(context);
    }
}

/*
 * Handles a tap on a provider icon in the widget picker. It closes the picker, looks up the
 * AppWidgetProviderInfo at the tapped position, and hands it with the callback's WidgetGroup to
 * the popup's showWidget.
 */
package app.launcher.ui;

import android.appwidget.AppWidgetProviderInfo;
import android.view.View;

import app.ads.ConsentListener;
import consent.ConsentRequestBuilder;
import app.folder.WidgetGroup;
import picker.WidgetPicker;
import widget.AppListController;

public final class InstallClickListener implements View.OnClickListener
{
    public final InstallHolder holder;
    
    public InstallClickListener(final InstallHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onClick(final View view) {
        final InstallHolder holder = this.holder;
        // Expects the adapter's source to be a ConsentRequestBuilder whose target is a
        // WidgetPicker; any other types throw ClassCastException at these casts.
        final ConsentRequestBuilder consentRequestBuilder = (ConsentRequestBuilder)holder.adapter.source;
        final int layoutPosition = holder.getLayoutPosition();
        final WidgetPicker widgetPicker = (WidgetPicker)consentRequestBuilder.target;
        widgetPicker.cancel();
        final AppWidgetProviderInfo info = (AppWidgetProviderInfo)widgetPicker.listAdapter.items.get(layoutPosition);
        final ConsentListener callback = widgetPicker.callback;
        ((AppListController)callback.target).popup.showWidget((WidgetGroup)callback.data, info);
    }
}

/*
 * Click listener that runs the animated hide of its owning AppWidgetPopupView on any click.
 */
package widget;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final AppWidgetPopupView owner;

    public ClickListenerAdapter(AppWidgetPopupView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.hide();
    }
}

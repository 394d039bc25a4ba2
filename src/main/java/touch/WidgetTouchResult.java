package touch;

import app.itemview.AppWidgetItemView;

/**
 * Tells the home screen that a hosted system widget was touched, so that a long press or a tap
 * acts on its item view like on any other item.
 */
public final class WidgetTouchResult {
    public final AppWidgetItemView itemView;

    public WidgetTouchResult(AppWidgetItemView appWidgetItemView) {
        this.itemView = appWidgetItemView;
    }

    public final void onTouched() {
        if (this.itemView.touchListener != null) {
            this.itemView.touchListener.onItemClicked(this.itemView);
        }
    }
}

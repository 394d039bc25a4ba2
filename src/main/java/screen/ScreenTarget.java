package screen;

import widget.AppWidgetPopupView;

/**
 * Which settings panel to open once the location is known: the widget popup it comes from and the
 * title string of the widget that asked (the card's action id).
 */
public final class ScreenTarget {
    public final AppWidgetPopupView popupView;
    public final int titleRes;

    public ScreenTarget(AppWidgetPopupView popupView, int titleRes) {
        this.popupView = popupView;
        this.titleRes = titleRes;
    }
}

/*
 * Receives text and style choices for a ReminderView's dockData and redraws the preview after each
 * through updateVisibility. It serves the text dialog opened by ReminderClickListener and the
 * widget grid built in ReminderView.showPage.
 */
package app.home.ui;

import app.dialog.TextListener;
import app.launcher.ui.PositionCallback;

public final class ReminderInputListener implements PositionCallback, TextListener {
    public final ReminderView page;

    public ReminderInputListener(ReminderView reminderView) {
        this.page = reminderView;
    }

    @Override
    public final void onTextSelected(String str) {
        ReminderView reminderView = this.page;
        // Text over 23 characters keeps only its first 23.
        if (str.length() > 23) {
            str = str.substring(0, 23);
        }
        reminderView.dockData.setContent(str);
        reminderView.updateVisibility();
    }

    @Override
    public final void onSelect(int i) {
        ReminderView reminderView = this.page;
        reminderView.dockData.setStyle(i);
        reminderView.updateVisibility();
    }
}

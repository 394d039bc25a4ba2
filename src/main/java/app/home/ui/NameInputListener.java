/*
 * Receives text and style choices for a SwitchablePage's MessageItem, and calls
 * updateIconVisibility after each setter. ScheduleClickListener hands it to the name InputDialog.
 */
package app.home.ui;

import app.dialog.TextListener;
import app.launcher.ui.PositionCallback;
import app.theme.MessageItem;

public final class NameInputListener implements PositionCallback, TextListener {
    public final SwitchablePage page;

    public NameInputListener(SwitchablePage switchablePage) {
        this.page = switchablePage;
    }

    @Override
    public final void onTextSelected(String str) {
        SwitchablePage switchablePage = this.page;
        // Longer text is cut to its first 23 characters, so a 30-character entry keeps 23.
        if (str.length() > 23) {
            str = str.substring(0, 23);
        }
        ((MessageItem) switchablePage.primaryView).setContent(str);
        switchablePage.updateIconVisibility();
    }

    @Override
    public final void onSelect(int i) {
        SwitchablePage switchablePage = this.page;
        ((MessageItem) switchablePage.primaryView).setStyle(i);
        switchablePage.updateIconVisibility();
    }
}

/*
 * Applies a time picked in a TimePickerDialog to the item under edit, keeping the stored date and
 * replacing the time of day. Type 0 writes to a SwitchablePage's MessageItem, and any other type
 * to a ReminderView's dockData. Both branches then show a short toast and redraw the preview.
 */
package app.home.ui;

import app.theme.MessageItem;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int type;
    public final BasePage page;

    public TimeSetListener(BasePage basePage, int i) {
        this.type = i;
        this.page = basePage;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        switch (this.type) {
            case 0:
                SwitchablePage switchablePage = (SwitchablePage) this.page;
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(((MessageItem) switchablePage.primaryView).getTime());
                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Picking 14 and 30 on a
                // value that DateSetListener stored at a day's midnight gives 14:30:00 of that
                // same day.
                instance.set(11, i);
                instance.set(12, i2);
                instance.set(13, 0);
                ((MessageItem) switchablePage.primaryView).setTime(instance.getTimeInMillis());
                // Toast duration 0 is Toast.LENGTH_SHORT, and the message text comes from a string
                // resource.
                Toast.makeText(switchablePage.getContext(), switchablePage.getContext().getString(2131886212), 0).show();
                switchablePage.updateIconVisibility();
                return;
            default:
                ReminderView reminderView = (ReminderView) this.page;
                Calendar instance2 = Calendar.getInstance();
                instance2.setTimeInMillis(reminderView.dockData.getTime());
                instance2.set(11, i);
                instance2.set(12, i2);
                instance2.set(13, 0);
                reminderView.dockData.setTime(instance2.getTimeInMillis());
                Toast.makeText(reminderView.getContext(), reminderView.getContext().getString(2131886212), 0).show();
                reminderView.updateVisibility();
                return;
        }
    }
}

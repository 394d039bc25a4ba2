/*
 * Applies a date picked in a DatePickerDialog to the item under edit. Type 0 sets the time of a
 * SwitchablePage's MessageItem, and any other type sets that of a ReminderView's dockData. Each
 * branch then schedules a DispatchTask with its own code.
 */
package app.home.ui;

import app.receiver.DispatchTask;
import app.theme.MessageItem;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final BasePage page;

    public DateSetListener(BasePage basePage, int i) {
        this.type = i;
        this.page = basePage;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                SwitchablePage switchablePage = (SwitchablePage) this.page;
                Calendar instance = Calendar.getInstance();
                // The picked year, zero-based month and day are set with hour, minute and second
                // at zero; TimeSetListener later keeps this date and replaces the time of day.
                instance.set(i, i2, i3, 0, 0, 0);
                ((MessageItem) switchablePage.primaryView).setTime(instance.getTimeInMillis());
                // The DispatchTask runs 200 ms later on the current thread's Looper, not inside
                // the dialog callback.
                new Handler().postDelayed(new DispatchTask(switchablePage, 15), 200L);
                return;
            default:
                ReminderView reminderView = (ReminderView) this.page;
                Calendar instance2 = Calendar.getInstance();
                instance2.set(i, i2, i3, 0, 0, 0);
                reminderView.dockData.setTime(instance2.getTimeInMillis());
                new Handler().postDelayed(new DispatchTask(reminderView, 16), 200L);
                return;
        }
    }
}

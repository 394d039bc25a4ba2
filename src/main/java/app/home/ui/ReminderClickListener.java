/*
 * Dispatches clicks on the ReminderView's controls by which view was pressed. Either avatar button
 * starts an image request, and the view with id 5444 opens a text dialog on the current content.
 * Any other view, including the one with id 5445, opens a date picker for the reminder.
 */
package app.home.ui;

import android.app.DatePickerDialog;
import android.view.View;

import app.dialog.InputDialog;

import java.util.Calendar;

public final class ReminderClickListener implements View.OnClickListener {
    public final ReminderView page;

    public ReminderClickListener(ReminderView reminderView) {
        this.page = reminderView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReminderView reminderView = this.page;
        // The pressed avatar is recorded before the request, so onImageSelected knows which of the
        // two to set.
        if (view == reminderView.leftButton || view == reminderView.rightButton) {
            reminderView.selectedView = view;
            reminderView.requestImage(300, reminderView.item.getArea());
        } else if (view.getId() == 5444) {
            // ReminderInputListener cuts the entered text to 23 characters and redraws the
            // preview.
            new InputDialog(reminderView.getContext(), reminderView.dockData.getContent(), new ReminderInputListener(reminderView)).show();
        } else {
            // only dates up to yesterday can be picked
            Calendar instance = Calendar.getInstance();
            // Field 6 is Calendar.DAY_OF_YEAR, so this steps back one day across month and year
            // ends. Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, which the
            // dialog takes as its start date.
            instance.add(6, -1);
            int i = instance.get(1);
            int i2 = instance.get(2);
            int i3 = instance.get(5);
            // Type 1 sends the chosen date to the ReminderView branch of DateSetListener.
            DatePickerDialog datePickerDialog = new DatePickerDialog(reminderView.getContext(), 2131951896, new DateSetListener(reminderView, 1), i, i2, i3);
            datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
            datePickerDialog.show();
        }
    }
}

/*
 * Dispatches clicks on a SwitchablePage's controls. Its viewTarget starts an image request, and
 * the view with id 5444 opens a text dialog on the MessageItem's content. Any other view opens a
 * date picker whose chosen date goes back to the page's MessageItem.
 */
package app.home.ui;

import app.dialog.InputDialog;
import app.theme.MessageItem;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ImageView;

import java.util.Calendar;

public final class ScheduleClickListener implements View.OnClickListener {
    public final SwitchablePage page;

    public ScheduleClickListener(SwitchablePage switchablePage) {
        this.page = switchablePage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SwitchablePage switchablePage = this.page;
        if (view == (ImageView) switchablePage.viewTarget) {
            switchablePage.requestImage(300, switchablePage.item.getArea());
        } else if (view.getId() == 5444) {
            // NameInputListener cuts the text to 23 characters and writes it to the MessageItem.
            new InputDialog(switchablePage.getContext(), ((MessageItem) switchablePage.primaryView).getContent(), new NameInputListener(switchablePage)).show();
        } else {
            // only dates from tomorrow on can be picked
            Calendar instance = Calendar.getInstance();
            // Adding one to DAY_OF_YEAR moves to tomorrow across month and year ends, and the same
            // instant is both the dialog's start date and its minimum.
            instance.add(6, 1);
            int i = instance.get(1);
            int i2 = instance.get(2);
            int i3 = instance.get(5);
            // Type 0 routes the chosen date to the SwitchablePage branch of DateSetListener.
            DatePickerDialog datePickerDialog = new DatePickerDialog(switchablePage.getContext(), 2131951896, new DateSetListener(switchablePage, 0), i, i2, i3);
            datePickerDialog.getDatePicker().setMinDate(instance.getTimeInMillis());
            datePickerDialog.show();
        }
    }
}

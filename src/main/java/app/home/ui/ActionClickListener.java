/*
 * Sends each click, from any view, to the page's saveChanges, overridden by AppPage and
 * ReminderView to store edits.
 */
package app.home.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final BasePage page;

    public ActionClickListener(BasePage basePage) {
        this.page = basePage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.page.saveChanges();
    }
}

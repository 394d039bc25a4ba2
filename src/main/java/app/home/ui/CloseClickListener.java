/*
 * Sends each click, whichever view it came from, straight to the page's close method with no other
 * checks.
 */
package app.home.ui;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final BasePage page;

    public CloseClickListener(BasePage basePage) {
        this.page = basePage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.page.close();
    }
}

package app.home.ui;

import android.view.View;

/**
 * A tap on a tab of an editor page shows that tab's options.
 */
public final class TabClickListener implements View.OnClickListener {
    public final BasePage page;
    public final int tabId;

    public TabClickListener(BasePage basePage, int tabId) {
        this.page = basePage;
        this.tabId = tabId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.page.showPage(this.tabId);
    }
}

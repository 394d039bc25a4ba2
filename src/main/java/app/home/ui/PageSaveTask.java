package app.home.ui;

import android.view.ViewGroup;

import com.dortanix.iphonelauncher.database.MyDatabase;

import app.dragdrop.HomeLayout;

/**
 * Kind 0 ends the close of an editor page: the page leaves the screen and the home layout drops
 * what the touch left behind. Kind 1 saves the pages once the edits are in the item: the widget
 * page on page 0, the grid pages and the dock elsewhere.
 */
public final class PageSaveTask implements Runnable {
    public final BasePage page;
    public final int kind;

    public PageSaveTask(BasePage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BasePage page = this.page;
        switch (this.kind) {
            case 0:
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                if (page.resultCallback != null) {
                    page.resultCallback.hideDragViews();
                }
                return;
            default:
                HomeLayout homeLayout = page.host;
                if (homeLayout.currentPage == 0) {
                    MyDatabase.putPageWidget(homeLayout.getContext(), homeLayout.widgetPage.widgets);
                } else {
                    MyDatabase.putPageApps(homeLayout.getContext(), homeLayout.pages, homeLayout.dock);
                }
                return;
        }
    }
}

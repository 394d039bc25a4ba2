/*
 * Runs one deferred home-screen job chosen by kind. Kind 1 hides the widget page. Kind 0 and every
 * other kind save the pages and dock through MyDatabase.putPageApps.
 */
package app.dragdrop;

import com.dortanix.iphonelauncher.database.MyDatabase;

public final class PageTask implements Runnable {
    public final int kind;
    public final HomeLayout page;

    public PageTask(HomeLayout home, int index) {
        this.kind = index;
        this.page = home;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HomeLayout homeLayout = this.page;
                MyDatabase.putPageApps(homeLayout.getContext(), homeLayout.pages, homeLayout.dock);
                return;
            case 1:
                // 8 is View.GONE, so the widget page also stops taking up layout space.
                this.page.widgetPage.setVisibility(8);
                return;
            default:
                HomeLayout homeLayout2 = this.page;
                MyDatabase.putPageApps(homeLayout2.getContext(), homeLayout2.pages, homeLayout2.dock);
                return;

        }
    }
}

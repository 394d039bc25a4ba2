/*
 * Runnable that does one of several deferred jobs on a HomePageView, chosen by the index given at
 * construction; enterRingMode runs index 1 once the done button finishes shrinking.
 */
package app.grid;

import com.dortanix.iphonelauncher.database.MyDatabase;

public final class DelayedTask implements Runnable {
    public final int superclassIndex;
    public final HomePageView owner;

    public DelayedTask(HomePageView homePageView, int i) {
        this.superclassIndex = i;
        this.owner = homePageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 shows fadingView, calls touchResult.onEditModeChanged and drops fadingView; 1 hides
        // the done button; any other value passes widgets to MyDatabase.putPageWidget.
        switch (this.superclassIndex) {
            case 0:
                HomePageView homePageView = this.owner;
                homePageView.fadingView.setVisibility(0);
                homePageView.touchResult.onEditModeChanged();
                homePageView.fadingView = null;
                return;
            case 1:
                this.owner.doneButton.setVisibility(4);
                return;
            default:
                HomePageView homePageView2 = this.owner;
                MyDatabase.putPageWidget(homePageView2.getContext(), homePageView2.widgets);
                return;
        }
    }
}

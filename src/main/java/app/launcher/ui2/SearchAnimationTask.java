/*
 * Follow-up work that SearchBarView posts 270 ms after starting its expand or collapse animation,
 * to show or hide the soft keyboard.
 */
package app.launcher.ui2;

import com.dortanix.iphonelauncher.utils.AppUtils;

public final class SearchAnimationTask implements Runnable {
    // 0 runs after expanding, any other value after collapsing
    public final int mode;
    public final SearchBarView searchBar;

    public SearchAnimationTask(SearchBarView searchBarView, int i) {
        this.mode = i;
        this.searchBar = searchBarView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SearchBarView searchBarView =  searchBar;
        switch (i) {

            case 0:
                int[] location = new int[2];
                searchBarView.getLocationInWindow(location);
                // The keyboard opens only if the bar's left edge lies in the left quarter of the
                // window, e.g. below 270 px on a 1080 px screen; otherwise the bar collapses with
                // notify false, so onSearchClosed is not called.
                if (location[0] < searchBarView.getResources().getDisplayMetrics().widthPixels / 4) {
                    AppUtils.showKeyboard(searchBarView.getContext(), searchBarView.editText);
                    return;
                } else {
                    searchBarView.collapse(false);
                    return;
                }            
            default:
                AppUtils.hideKeyboard(searchBarView.getContext(), searchBarView.editText);
                return;
        }
    }
}

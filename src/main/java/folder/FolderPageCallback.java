/*
 * Bridges touch and paging events to a FolderPager by writing its fields directly and then calling
 * animatePages. Paging sets animDuration from how far the drag has gone, moves currentPage within
 * range and lets the pager animate. insertAppAt places an icon on a page other than the current
 * one, adding a last page and a page indicator when needed and cascading overflow forward. Most
 * ItemTouchCallback events are ignored; onItemClicked records the touched icon and onIconOpen
 * hands the app to the home layout's uninstallApp.
 */
package folder;

import android.widget.RelativeLayout;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import app.itemview.AppIconView;
import app.itemview.AppWidgetItemView;
import app.itemview.FolderIconView;
import app.itemview.ItemTouchCallback;
import app.launcher.ui2.PageIndicatorLayout;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

public final class FolderPageCallback implements ItemTouchCallback
{
    public final FolderPager folder;
    
    public FolderPageCallback(final FolderPager folder) {
        super();
        this.folder = folder;
    }
    
    /**
     * Duration scales with the drag: with baseDuration B and a drag of half the page width,
     * animDuration is B / 2; abs keeps it positive for leftward drags.
     */
    public void updateDragOffset() {
        final float maxDuration = HomeLayout.baseDuration;
        folder.animDuration = (int) Math.abs(maxDuration * folder.dragOffset / folder.pageWidth);
        folder.animatePages();
    }
    
    @Override
    public void onIconOpen(final AppIconView appIconView, final LauncherItem launcherItem) {
        ((PageController2) folder.folderListener).homeLayout.uninstallApp((AppItem) launcherItem);
    }

    @Override
    public void onFolderClosed(final FolderIconView folderIconView) {
    }
    
    @Override
    public void onFolderCloseAnimated(final FolderIconView folderIconView) {
    }

    public void insertAppAt(int targetPage, final FolderIconView incomingView) 
    {
        // The page being shown never receives the item; the following page does. If that page
        // doesn't exist, a new last page is added for it, with the dots that more pages need.
        if (targetPage == folder.currentPage) {
            ++targetPage;
        }
        if (targetPage >= folder.pages.size()) {
            final FolderPage newPage = new FolderPage(folder.getContext());
            newPage.setItemTouchResult(folder.itemTouchCallback);
            folder.addView(newPage, -1, -1);
            folder.pages.add(newPage);
            targetPage = folder.pages.size() - 1;
            // The new page's index is past the current page, so it starts parked on the right.
            newPage.updatePosition(targetPage, folder.pages.size(), folder.currentPage);
            if (folder.pageIndicator == null) {
                folder.pageIndicator = new PageIndicatorLayout(folder.getContext(), false);
                // The indicator spans the width, is 10% of screen width tall, and rule 12
                // (ALIGN_PARENT_BOTTOM) pins it to the bottom.
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, folder.getResources().getDisplayMetrics().widthPixels * 10 / 100);
                layoutParams.addRule(12);
                folder.addView(folder.pageIndicator, layoutParams);
            }
            folder.pageIndicator.setPageState(folder.currentPage, folder.pages.size());
        }
        final FolderPage folderPage = (FolderPage) folder.pages.get(targetPage);
        // The incoming view is not reused: its item is rebound to a new view of the matching class
        // on the target page.
        final AppItem apps = (AppItem) incomingView.getApps();
        final RingState layoutMode = folder.layoutMode;
        final FolderPageCallback folderPageCallback = new FolderPageCallback(folder);
        final FolderIconView appView = folderPage.createAppView(apps);
        // a full page passes its last item on to the next page
        if (folderPage.items.size() == 9) {
            final FolderIconView overflowView = (FolderIconView) folderPage.items.get(8);
            // The cascade runs before the removal and recurses until a page has room or a new last
            // page is made; e.g. inserting into full page 1 with full page 2 last sends page 1's
            // ninth icon to page 2 and page 2's ninth to a new page 3.
            folderPageCallback.insertAppAt(folderPage.pageIndex + 1, overflowView);
            folderPage.removeView(overflowView);
            folderPage.items.remove(overflowView);
        }
        folderPage.placeApp(apps, appView, layoutMode);
        // placeApp put the icon at the end; relayoutItems then animates the whole grid.
        folderPage.relayoutItems();
    }
    
    @Override
    public void onDragStarted(final AppWidgetItemView appWidgetItemView) {
    }
    
    @Override
    public void onAppDropped(final WidgetItem widgetItem) {
    }
    
    @Override
    public void onFolderMoved(final FolderIconView folderIconView) {
    }
    
    @Override
    public void onPageChanged(int currentPage) {
    }
    
    @Override
    public void onFolderFocused(final FolderIconView folderIconView) {
    }
    
    /**
     * Animates the rest of the way: after a drag of 30% of the page width the duration is 70% of
     * baseDuration. On the last page currentPage stays put and the pages spring back.
     */
    public void nextPage() {
        final float maxDuration = HomeLayout.baseDuration;
        folder.animDuration = (int) Math.abs(maxDuration * (folder.pageWidth - Math.abs(folder.dragOffset)) / folder.pageWidth);
        if (folder.currentPage < folder.pages.size() - 1) {
            ++folder.currentPage;
        }
        folder.animatePages();
    }
    
    @Override
    public void onFolderAdded(final FolderIconView folderIconView) {
    }
    
    @Override
    public void onItemClicked(final AppIconView view) {
        // The pager keeps this as touchedView, which the page-turn tasks carry between pages.
        folder.touchedView = (FolderIconView) view;
    }
    
    /**
     * Mirror of nextPage, stopping at page 0.
     */
    public void previousPage() {
        final float maxDuration = HomeLayout.baseDuration;
        folder.animDuration = (int) Math.abs(maxDuration * (folder.pageWidth - Math.abs(folder.dragOffset)) / folder.pageWidth);
        if (folder.currentPage > 0) {
            --folder.currentPage;
        }
        folder.animatePages();
    }
    
    @Override
    public void onEditModeChanged() {
    }
}

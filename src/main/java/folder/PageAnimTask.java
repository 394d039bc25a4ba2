/*
 * Runs one of three deferred folder actions chosen by mode, reaching the FolderView through
 * owner.reference.target. Mode 0 sets owner.state to 1 and closes the folder. Mode 1 moves back a
 * page and any other mode forward a page; each takes touchedView off whatever page holds it, adds
 * it to the new current page, then posts the owner's matching task again after 700 ms, so pages
 * keep turning while that task stays posted.
 */
package folder;

import java.util.ArrayList;

public final class PageAnimTask implements Runnable 
{
    public final int mode;
    public final FolderDragState owner;
    
    public PageAnimTask(final FolderDragState ownerState, final int taskType) {
        super();
        mode = taskType;
        owner = ownerState;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                owner.state = 1;
                ((FolderView) owner.reference.target).closeFolder();
                return;
            }
            case 1: {
                final FolderPager pager = ((FolderView) owner.reference.target).pager;
                final int currentPage = pager.currentPage;
                // At page 0 nothing moves, yet the task is still posted again below.
                if (currentPage > 0) {
                    pager.swipeCallback.previousPage();
                    for (final FolderPage page : (ArrayList<FolderPage>) pager.pages) {
                        if (page.indexOfChild(pager.touchedView) != -1) {
                            page.items.remove(pager.touchedView);
                            page.removeView(pager.touchedView);
                        }
                    }
                    ((FolderPage) pager.pages.get(pager.currentPage)).addAppView(pager.touchedView, new FolderPageCallback(pager));
                }
                owner.handler.postDelayed(owner.prevPageTask, 700L);
                return;
            }
            default: {
                final FolderPager pager2 = ((FolderView) owner.reference.target).pager;
                if (pager2.currentPage < pager2.pages.size() - 1) {
                    pager2.swipeCallback.nextPage();
                    for (final FolderPage page2 : (ArrayList<FolderPage>) pager2.pages) {
                        if (page2.indexOfChild(pager2.touchedView) != -1) {
                            page2.items.remove(pager2.touchedView);
                            page2.removeView(pager2.touchedView);
                        }
                    }
                    ((FolderPage) pager2.pages.get(pager2.currentPage)).addAppView(pager2.touchedView, new FolderPageCallback(pager2));
                }
                owner.handler.postDelayed(owner.nextPageTask, 700L);
                return;
            }
        }
    }
}

/*
 * Holds a folder's pages side by side in one layout and moves them with translationX instead of
 * scrolling: the page at currentPage sits at 0 and the others are parked left or right.
 * populatePages builds the pages from a list of items, applyMode adds or strips the empty drop
 * page of RING mode, and animatePages moves everything after FolderPageCallback changes
 * currentPage or animDuration. The page indicator is meant to exist only while there is more than
 * one page. Touches on the pager go to a FolderSwipeListener driving swipeCallback, while the
 * pages report to itemTouchCallback.
 */
package folder;

import android.content.Context;
import android.os.Handler;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import app.dispatch.TaskRunnable;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import app.itemview.FolderIconView;
import app.launcher.ui2.PageIndicatorLayout;
import app.watchface2.WidgetRenderer;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class FolderPager extends RelativeLayout 
{
    /**
     * Pages in display order; each page's pageIndex must match its position here, which
     * updatePosition keeps in step.
     */
    public final ArrayList pages;
    public final FolderPageCallback itemTouchCallback;
    public final FolderPageCallback swipeCallback;
    public final float pageWidth;
    public PageIndicatorLayout pageIndicator;
    public ArrayList pageList;
    /**
     * Horizontal drag distance, read by FolderPageCallback to scale animDuration.
     */
    public float dragOffset;
    public FolderHost host;
    public FolderListener folderListener;
    public FolderIconView touchedView;
    public boolean isDragging;
    public RingState layoutMode;
    public int currentPage;
    /**
     * Animation length in ms, set by FolderPageCallback; animatePages raises anything under 200 to
     * 200.
     */
    public int animDuration;
    
    public FolderPager(final Context context) {
        super(context);
        itemTouchCallback = new FolderPageCallback(this);
        swipeCallback = new FolderPageCallback(this);
        this.setOnTouchListener(new FolderSwipeListener(context, swipeCallback));
        pages = new ArrayList();
        pageWidth = getResources().getDisplayMetrics().widthPixels * 85.7f / 100.0f;
    }

    /**
     * In RING mode appends an empty page and refreshes every page position and the indicator;
     * otherwise drops all empty pages. Every icon then starts or resets its animation to match the
     * mode.
     */
    public final void applyMode(RingState state) {
        layoutMode = state;
        if (state == RingState.RING) {
            // edit mode gets an extra empty page to drop items onto
            FolderPage folderPage = new FolderPage(getContext());
            folderPage.setItemTouchResult(itemTouchCallback);
            addView(folderPage, -1, -1);
            pages.add(folderPage);
            folderPage.setTranslationX(pageWidth);
            for (int i = 0; i < pages.size(); i++) {
                ((FolderPage) pages.get(i)).updatePosition(i, pages.size(), currentPage);
            }
            if (pageIndicator == null) {
                pageIndicator = new PageIndicatorLayout(getContext(), false);
                LayoutParams layoutParams = new LayoutParams(-1, getResources().getDisplayMetrics().widthPixels * 10 / 100);
                layoutParams.addRule(12);
                addView(pageIndicator, layoutParams);
            }
            pageIndicator.setPageState(currentPage, pages.size());
        } else {
            removeEmptyPage();
        }
        for (FolderPage folderPage2 : (ArrayList<FolderPage>) pages) {
            Iterator<FolderIconView> iterator = folderPage2.items.iterator();
            while (iterator.hasNext()) {
                FolderIconView next = iterator.next();
                if (state == RingState.RING) {
                    next.startAnimation();
                } else {
                    next.reset();
                }
            }
        }
    }

    /**
     * host is cast to FolderView, so setFolderResult must have run. The folder's mode, title
     * editor and the home layout's status are updated, with haptic feedback, before applyMode
     * changes the pages.
     */
    public final void switchMode(RingState state) {
        FolderView folderView = (FolderView) host;
        folderView.mode = state;
        folderView.titleEditor.setStatus(state == RingState.RING);
        HomeLayout homeLayout = ((PageController2) folderView.folderListener).homeLayout;
        AppUtils.performHapticFeedback(homeLayout);
        homeLayout.statusMode = state;
        homeLayout.updateStatus();
        applyMode(state);
    }

    /**
     * Rebuilds every page from scratch: the old indicator and pages are removed first, then a page
     * starts at every ninth item, e.g. 20 items give pages of 9, 9 and 2.
     */
    public final void populatePages(ArrayList arrayList) {
        if (pageIndicator != null) {
            if (indexOfChild(pageIndicator) != -1) {
                removeView(pageIndicator);
            }
        }
        if (pages.size() > 0) {
            for (FolderPage page : (ArrayList<FolderPage>) pages) {
                removeView(page);
            }
            pages.clear();
        }
        // A running value only changed for pages before or after currentPage; the updatePosition
        // pass at the end sets the exact offsets.
        float translation = 0.0f;
        for (int i = 0; i < arrayList.size(); i++) {
            // nine items per page
            if (i % 9 == 0) {
                FolderPage folderPage = new FolderPage(getContext());
                folderPage.setItemTouchResult(itemTouchCallback);
                addView(folderPage, -1, -1);
                pages.add(folderPage);
                if ((pages.size() - 1) > currentPage) {
                    translation = pageWidth;
                } else if ((pages.size() - 1) < currentPage) {
                    translation = -pageWidth;
                }
                folderPage.setTranslationX(translation);
            }
            FolderPage folderPage2 = (FolderPage) com.google.android.gms.ads.identifier.a.f(1, pages);
            AppItem appItem = (AppItem) arrayList.get(i);
            folderPage2.placeApp(appItem, folderPage2.createAppView(appItem), layoutMode);
        }
        // RING mode adds the trailing empty drop page here too.
        if (layoutMode == RingState.RING) {
            FolderPage folderPage3 = new FolderPage(getContext());
            folderPage3.setItemTouchResult(itemTouchCallback);
            addView(folderPage3, -1, -1);
            pages.add(folderPage3);
            folderPage3.setTranslationX(pageWidth);
        }
        // One page gets no indicator; with more, a new one is made, since the old one was removed
        // above.
        if (pages.size() > 1) {
            pageIndicator = new PageIndicatorLayout(getContext(), false);
            LayoutParams layoutParams = new LayoutParams(-1, getResources().getDisplayMetrics().widthPixels * 10 / 100);
            layoutParams.addRule(12);
            addView(pageIndicator, layoutParams);
            pageIndicator.setPageState(currentPage, pages.size());
        } else {
            pageIndicator = null;
        }
        // Pulls currentPage back when the folder shrank, e.g. from 3 to 1 when two pages remain;
        // with no pages at all it becomes -1.
        if (currentPage >= pages.size()) {
            int size = pages.size() - 1;
            currentPage = size;
            PageIndicatorLayout pageIndicatorLayout = pageIndicator;
            if (pageIndicatorLayout != null) {
                pageIndicatorLayout.setPageShowFolder(size);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            ((FolderPage) pages.get(i)).updatePosition(i, pages.size(), currentPage);
        }
    }

    /**
     * Goes back one page now; if still past page 1 it posts a TaskRunnable for this pager after
     * 300 ms.
     */
    public final void snapToPage() {
        if (this.currentPage > 0) {
            this.swipeCallback.previousPage();
            if (this.currentPage > 1) {
                new Handler().postDelayed(new TaskRunnable(this, 19), 300L);
            }
        }
    }

    /**
     * Updates the indicator, then animates each page by its pageIndex, parking neighbours a full
     * screen width away, not pageWidth. With currentPage 2: page 1 goes to -width, page 2 to 0,
     * page 3 to +width, and page 0 only if it is not already at least width - 1 px off screen.
     */
    public final void animatePages() {
        PageIndicatorLayout pageIndicatorLayout = this.pageIndicator;
        if (pageIndicatorLayout != null) {
            pageIndicatorLayout.setPageShowFolder(this.currentPage);
        }
        for (FolderPage next : (ArrayList<FolderPage>) this.pages) {
            int current = this.currentPage;
            int duration = this.animDuration;
            // e.g. an animDuration of 120 becomes 200 ms.
            if (duration < 200) {
                duration = 200;
            }
            int widthPixels = next.getResources().getDisplayMetrics().widthPixels;
            ViewPropertyAnimator animate = next.animate();
            if (Math.abs(next.pageIndex - current) > 1) {
                // pages far from the current one only move if not already off screen
                if (!((Math.abs((float) next.getTranslationX()) >= ((float) (widthPixels - 1))))) {
                    animate.translationX(next.pageIndex < current ? -widthPixels : widthPixels);
                }
            } else {
                int index = next.pageIndex;
                if (index == current - 1) {
                    animate.translationX((float) (-widthPixels));
                } else if (index == current) {
                    animate.translationX(0.0f);
                } else if (index == current + 1) {
                    animate.translationX((float) widthPixels);
                }
            }
            // Every page gets the same duration and interpolator so they move together.
            animate.setDuration((long) duration).setInterpolator(WidgetRenderer.createPathInterpolator(0.35d, 0.525d, 0.45d, 0.875d)).start();
        }
    }

    /**
     * Removes the first empty page, renumbers the rest, steps back if currentPage now points past
     * the end, and updates or drops the indicator. It then restarts from the top and returns at
     * once, because the loop's iterator must not go on over the changed list; the recursion ends
     * when no page is empty.
     */
    public final void removeEmptyPage() {
        for (FolderPage next : (ArrayList<FolderPage>) this.pages) {
            if (next.items.size() == 0) {
                this.pages.remove(next);
                removeView(next);
                for (int i = 0; i < this.pages.size(); i++) {
                    ((FolderPage) this.pages.get(i)).updatePosition(i, this.pages.size(), this.currentPage);
                }
                if (this.currentPage == this.pages.size()) {
                    this.swipeCallback.previousPage();
                }
                if (this.pages.size() > 1) {
                    this.pageIndicator.setPageState(this.currentPage, this.pages.size());
                } else {
                    if (indexOfChild(this.pageIndicator) != -1) {
                        removeView(this.pageIndicator);
                    }
                    this.pageIndicator = null;
                }
                // the list changed, so start over
                removeEmptyPage();
                return;
            }
        }
    }
        
    /**
     * Collects items in page and grid order; a view whose item fails the AppItem cast is skipped.
     */
    public ArrayList<AppItem> getArrApp() {
        ArrayList<AppItem> arrayList = new ArrayList<>();
        Iterator it = this.pages.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((FolderPage) it.next()).getArrApps().iterator();
            while (it2.hasNext()) {
                FolderIconView folderIconView = (FolderIconView) it2.next();
                try {
                    arrayList.add((AppItem) folderIconView.getApps());
                } catch (Exception e) {
                }
            }
        }
        return arrayList;
    }

    public FolderIconView getViewAppTouch() {
        return touchedView;
    }
}

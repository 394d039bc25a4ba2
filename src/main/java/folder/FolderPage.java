/*
 * Lays out one folder page as a grid of three columns, with cell size and margins taken as
 * fractions of the screen width. Each icon lives both in the items list and as a child view, and
 * list order is grid order, so every change must update both. placeApp appends a new icon at the
 * next free cell, while addAppView takes an existing icon and first pushes the ninth one onward
 * through FolderPageCallback when the page is full. updatePosition parks the page left of, on, or
 * right of the current page.
 */
package folder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.dragdrop.RingState;
import app.itemview.BitmapFolderIconView;
import app.itemview.FolderIconView;
import app.itemview.ItemTouchCallback;
import app.itemview.SpinningIconView;

import com.dortanix.iphonelauncher.itemapp.AppItem;

import java.util.ArrayList;

public final class FolderPage extends RelativeLayout 
{
    /**
     * Icons in grid order; index i sits in column i % 3, row i / 3.
     */
    public final ArrayList items;
    public final float pageWidth;
    public ItemTouchCallback itemTouchListener;
    public int pageCount;
    public int pageIndex;
    
    public FolderPage(final Context context) {
        super(context);
        items = new ArrayList();
        // 85.7% of the screen width, e.g. 925.56 px on a 1080 px screen, the distance a
        // non-current page is parked to the side.
        pageWidth = getResources().getDisplayMetrics().widthPixels * 85.7f / 100.0f;
    }
    
    public final void addAppView(final FolderIconView folderIconView, final FolderPageCallback folderPageCallback) {
        if (folderIconView != null) {
            if (folderIconView.getParent() != null) {
                ((ViewGroup) folderIconView.getParent()).removeView(folderIconView);
            }
            // a full page pushes its last item over to another page
            if (items.size() == 9) {
                final FolderIconView folderIconView2 = (FolderIconView) items.get(8);
                removeView(folderIconView2);
                items.remove(folderIconView2);
                // Target 0 means page 0, or page 1 when page 0 is the one shown, since insertAppAt
                // never fills the current page; it also rebinds the item to a new view there.
                folderPageCallback.insertAppAt(0, folderIconView2);
            }
            items.add(folderIconView);
            // A cell is 23% by 24.4% of the screen width, e.g. 248 by 263 px on a 1080 px screen
            // after the int casts.
            final float cellWidth = getResources().getDisplayMetrics().widthPixels * 23.0f / 100.0f;
            final float cellHeight = getResources().getDisplayMetrics().widthPixels * 24.4f / 100.0f;
            addView(folderIconView, (int) cellWidth, (int) cellHeight);
            this.relayoutItems();
        }
    }

    /**
     * Binds the touch callback and item to the view, appends it and moves it to the cell for its
     * new index, e.g. as the fifth item, index 4 gives column 1, row 1, so x = left + cellWidth
     * and y = top + cellHeight. The move flag is false here, where relayoutItems passes true, and
     * in RING mode startAnimation is called first.
     */
    public final void placeApp(final AppItem apps, final FolderIconView folderIconView, final RingState layoutMode) {
        folderIconView.setItemTouchResult(itemTouchListener);
        folderIconView.setApps(apps);
        items.add(folderIconView);
        final float top = getResources().getDisplayMetrics().widthPixels * 5.3f / 100.0f;
        final float left = getResources().getDisplayMetrics().widthPixels * 4.0f / 100.0f;
        final float cellWidth = getResources().getDisplayMetrics().widthPixels * 23.0f / 100.0f;
        final float cellHeight = getResources().getDisplayMetrics().widthPixels * 24.4f / 100.0f;
        addView(folderIconView, (int) cellWidth, (int) cellHeight);
        if (layoutMode == RingState.RING) {
            folderIconView.startAnimation();
        }
        folderIconView.moveTo(left + (items.size() - 1) % 3 * cellWidth, top + (items.size() - 1) / 3 * cellHeight, false);
    }
    
    /**
     * Picks the view class from getAppIconChange: 1 gives SpinningIconView, 2
     * BitmapFolderIconView, any other value a plain FolderIconView. The view is neither bound nor
     * attached; placeApp does that.
     */
    public final FolderIconView createAppView(final AppItem appItem) {
        FolderIconView folderIconView;
        if (appItem.getAppIconChange() == 1) {
            folderIconView = new SpinningIconView(getContext());
        }
        else if (appItem.getAppIconChange() == 2) {
            folderIconView = new BitmapFolderIconView(getContext());
        }
        else {
            folderIconView = new FolderIconView(getContext());
        }
        return folderIconView;
    }
    
    public final void relayoutItems() {
        final float top = getResources().getDisplayMetrics().widthPixels * 5.3f / 100.0f;
        final float left = getResources().getDisplayMetrics().widthPixels * 4.0f / 100.0f;
        final float cellWidth = getResources().getDisplayMetrics().widthPixels * 23.0f / 100.0f;
        final float cellHeight = getResources().getDisplayMetrics().widthPixels * 24.4f / 100.0f;
        for (int i = 0; i < items.size(); ++i) {
            // A failing move is skipped so the rest of the grid still lays out.
            try {
                ((FolderIconView) items.get(i)).moveTo(left + i % 3 * cellWidth, top + i / 3 * cellHeight, true);
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Pages before current go to -pageWidth, pages after it to +pageWidth, and the current page to
     * 0.
     */
    public final void updatePosition(final int index, final int pageCount, final int current) {
        pageIndex = index;
        this.pageCount = pageCount;
        float translation = 0.0f;
        if (index < current) {
            translation = -pageWidth;
        }
        else if (index > current) {
            translation = pageWidth;
        }
        setTranslationX(translation);
    }

    public ArrayList<FolderIconView> getArrApps() {
        return items;
    }

    public void setItemTouchResult(ItemTouchCallback requestTouchListener) {
        itemTouchListener = requestTouchListener;
    }
}

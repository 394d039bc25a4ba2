package dock;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.dragdrop.DragHandler;
import app.dragdrop.RingState;
import app.itemview.AppIconView;
import app.itemview.BitmapFolderIconView;
import app.itemview.FolderIconView;
import app.itemview.ItemTouchCallback;
import app.itemview.SpinningIconView;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;

/**
 * The dock: at most four icons without labels in one row, spread evenly over its width. items
 * holds them in their order; reorder lays them out. While an icon is dragged over the dock,
 * draggedView is that icon and DragHandler (kind 1) moves it among the others.
 */
public final class PageGrid extends RelativeLayout {
    public final ArrayList<AppIconView> items = new ArrayList<>();
    public ItemTouchCallback listener;
    public ScrollCallback controller;
    public AppIconView draggedView;
    public RingState status = RingState.DEFAULT;
    public final int screenWidth;

    public PageGrid(Context context) {
        super(context);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        setOnDragListener(new DragHandler(this, 1));
    }

    /**
     * The hook also receives the icons' touches until a listener of its own is set.
     */
    public void setResult(ScrollCallback scrollCallback) {
        this.controller = scrollCallback;
        if (this.listener == null) {
            this.listener = scrollCallback;
        }
    }

    public ArrayList<AppIconView> getArrLauncher() {
        return this.items;
    }

    /**
     * Builds the icon for an app or a folder, as the grid pages do, and appends it.
     */
    public final void addItem(LauncherItem launcherItem) {
        FolderIconView iconView;
        if (launcherItem instanceof AppItem && ((AppItem) launcherItem).getAppIconChange() == 1) {
            iconView = new SpinningIconView(getContext());
        } else if (launcherItem instanceof AppItem && ((AppItem) launcherItem).getAppIconChange() == 2) {
            iconView = new BitmapFolderIconView(getContext());
        } else {
            iconView = new FolderIconView(getContext());
        }
        iconView.setItemTouchResult(this.listener);
        // Dock icons show no label, which also keeps them from taking folder drops.
        iconView.hideLabel();
        iconView.setApps(launcherItem);
        addItem(iconView, this.items.size(), false);
    }

    /**
     * Puts view at index in the row (moving it there if the dock holds it already) and lays the
     * row out again.
     */
    public final void addItem(AppIconView view, int index, boolean animate) {
        this.items.remove(view);
        if (index > this.items.size()) {
            index = this.items.size();
        }
        this.items.add(index, view);
        if (indexOfChild(view) == -1) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.hideLabel();
            view.setItemTouchResult(this.listener);
            addView(view, (int) (this.screenWidth * 0.213f), -1);
            if (this.status == RingState.RING) {
                view.startAnimation();
            }
        }
        reorder(animate);
    }

    /**
     * Spreads the icons evenly: equal gaps before, between and after them.
     */
    public final void reorder(boolean animate) {
        float itemWidth = this.screenWidth * 0.213f;
        float width = getWidth() > 0 ? getWidth() : this.screenWidth * 0.946f;
        int count = this.items.size();
        float gap = (width - count * itemWidth) / (count + 1);
        for (int i = 0; i < count; i++) {
            AppIconView view = this.items.get(i);
            // The dragged icon is drawn by the drag itself, so it jumps to its slot.
            view.moveTo(gap + i * (itemWidth + gap), 0.0f, animate && view != this.draggedView);
        }
    }

    /**
     * Lets go of view when the drag leaves the dock: true when the dock held it, so that the page
     * takes it back.
     */
    public final boolean canAccept(AppIconView view) {
        if (!this.items.contains(view)) {
            return false;
        }
        removeMarker(view);
        return true;
    }

    /**
     * Takes view out of the dock, if it is there.
     */
    public final void removeMarker(AppIconView view) {
        if (this.items.remove(view)) {
            removeView(view);
            if (this.draggedView == view) {
                this.draggedView = null;
            }
            reorder(true);
        }
    }

    /**
     * Takes the app out of the first dock folder that holds it and refreshes that folder.
     */
    public final void updateMarkers(String packageName, String className) {
        for (AppIconView view : this.items) {
            if (view.getApps() instanceof AppFolder && ((AppFolder) view.getApps()).removeApp(packageName, className)) {
                ((FolderIconView) view).refreshFolder();
                return;
            }
        }
    }

    /**
     * Removes the app everywhere in the dock: its icons, and its entries in the dock folders. A
     * null className stands for every app of the package.
     */
    public final void removeApp(String packageName, String className) {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            AppIconView view = this.items.get(i);
            LauncherItem apps = view.getApps();
            if (apps instanceof AppItem) {
                if (packageName.equals(((AppItem) apps).getPackageName())
                        && (className == null || className.equals(((AppItem) apps).getClassName()))) {
                    removeMarker(view);
                }
            } else if (apps instanceof AppFolder) {
                ArrayList folderApps = ((AppFolder) apps).apps;
                boolean changed = false;
                for (int j = folderApps.size() - 1; j >= 0; j--) {
                    AppItem app = (AppItem) folderApps.get(j);
                    if (packageName.equals(app.getPackageName()) && (className == null || className.equals(app.getClassName()))) {
                        folderApps.remove(j);
                        changed = true;
                    }
                }
                if (changed) {
                    ((FolderIconView) view).refreshFolder();
                }
            }
        }
    }

    /**
     * The dragged view was merged into a folder: it leaves the dock.
     */
    public final void endDrag(AppIconView view) {
        removeMarker(view);
        this.draggedView = null;
    }

    public final void setStatus(RingState ringState) {
        this.status = ringState;
        for (AppIconView view : this.items) {
            if (ringState == RingState.RING) {
                view.startAnimation();
            } else {
                view.reset();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            reorder(false);
        }
    }
}

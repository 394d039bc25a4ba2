/*
 * Lays out launcher items on one home-screen page as a four-column grid, keeping the item views in
 * items and their cell occupancy in matrixApp, where each cell holds the area (1, 4, 8 or 16
 * cells) of whatever covers it. New views go through placeItem or addItemWithSize, which size each
 * view from screenWidth; placeItemAt then marks its cells and moves it. Removals and drags free
 * cells with clearCells, clearCellsAtMost or clearCellsBelow. fillFreeCells or the reflow in
 * onPageChanged then moves smaller items into the gaps, top row first and left to right. A drag
 * starts with beginDrag, which records draggedItem, and each onPageChanged call with a cell index
 * moves the dragged item there and repacks the rest. matrixApp must be set with setRow or
 * setMatrixApp before placement, because most grid methods index it without a null check.
 */
package app.grid;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import app.animation.AnimationHelper;
import app.dispatch.DispatchRunnable;
import app.dragdrop.AnimationCallback;
import app.dragdrop.RingState;
import app.itemview.AppIconView;
import app.itemview.AppWidgetItemView;
import app.itemview.BackgroundItemView;
import app.itemview.BitmapFolderIconView;
import app.itemview.CardItemView;
import app.itemview.ClockItemView;
import app.itemview.ContactItemView;
import app.itemview.FolderIconView;
import app.itemview.ImageItemView;
import app.itemview.ItemTouchCallback;
import app.itemview.SpinningIconView;
import app.itemview.WidgetItemView;
import app.theme.AppShortcutItem;
import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import app.theme.ClockTheme;
import app.theme.ContactList;
import app.theme.ConversationItem;
import app.theme.DefaultItem;
import app.theme.MessageItem;
import app.theme.PhotoSlideshow;
import app.theme.TimeTheme;
import app.theme.WorldClockItem;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class AppGridLayout extends PagedLayout {
    /**
     * Tension 1.3 makes entry animations overshoot their final scale of 1 slightly before
     * settling.
     */
    public static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(1.3f);
    /**
     * Handed to each view in placeItem and addItemView. It also receives onPageChanged with a
     * shortcut's item id when that package is removed, and onDragStarted when an app-shortcut
     * widget is added.
     */
    public ItemTouchCallback touchResult;
    // 4 columns by row count; each cell holds the area of the item covering it, 0 when free
    public int[][] matrixApp;
    /**
     * Set by beginDrag and cleared by onAppChanged; onPageChanged does nothing while it is null or
     * not a child of this layout.
     */
    public AppIconView draggedItem;
    /**
     * Raw list of AppIconView. Its order matters: fillFreeCells and the drag reflow hand out free
     * cells in list order, and drags re-sort it with AppOrderComparator.
     */
    public final ArrayList items = new ArrayList();
    /**
     * createItemView replaces this with a new set for each created view, so the set built in the
     * constructor, with its AnimationCallback listener, is used only until then.
     */
    public AnimatorSet animatorSet;
    /**
     * Entry animators queued by addItemView for views added hidden; nothing in this class starts
     * them.
     */
    public final ArrayList pendingAnimations;

    public AppGridLayout(Context context) {
        super(context);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimationCallback(this, 2));
        animatorSet = set;
        pendingAnimations = new ArrayList();
    }

    /**
     * Linear membership test over the varargs; onPageChanged uses it to map a cell index to the
     * 2x2 block containing it, e.g. contains(5, 0, 1, 4, 5) is true.
     */
    public static boolean contains(int i, int... iArr) {
        for (int i2 : iArr) {
            if (i == i2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Animates alpha and both scales to 1 over 450 ms; callers set them to 0 first so the view
     * pops in.
     */
    public static ObjectAnimator createEntryAnimator(AppIconView appIconView, int i) {
        ObjectAnimator createAnimator =
                AnimationHelper.createAnimator(
                        appIconView,
                        PropertyValuesHolder.ofFloat(ALPHA, 1.0f),
                        PropertyValuesHolder.ofFloat(SCALE_X, 1.0f),
                        PropertyValuesHolder.ofFloat(SCALE_Y, 1.0f));
        createAnimator.setDuration(450);
        // Staggers by index: i = 3 starts after 300 ms. The long literal makes the product a long.
        createAnimator.setStartDelay(i * 100L);
        createAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);
        return createAnimator;
    }

    /**
     * Finds the first folder whose AppFolder removes the given package and class, refreshes that
     * folder's icon and stops; the cast relies on views holding an AppFolder being FolderIconView.
     */
    public final void updateAppItem(AppItem appItem) {
        for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
            if (appIconView.getApps() instanceof AppFolder
                    && ((AppFolder) appIconView.getApps())
                    .removeApp(appItem.getPackageName(), appItem.getClassName())) {
                ((FolderIconView) appIconView).refreshFolder();
                break;
            }
        }
    }

    /**
     * Moves items into the first qualifying free cell, scanning rows top to bottom and columns
     * left to right, and marks those cells. The argument decides which items move: with null, 1x1
     * items; with an area-1 reference, other 1x1 items; with a larger reference, items strictly
     * smaller than it. An item that finds no qualifying cell is neither moved nor marked.
     */
    public final void fillFreeCells(LauncherItem launcherItem) {
        int i = this.screenWidth;
        // Cell geometry as fractions of screenWidth: 6.4% extra top offset, 4% left margin, 23%
        // column width, 24.4% row height. With screenWidth 1000, column 2 row 1 lands at x = 2 *
        // 230 + 40 = 500 and y = 244 + marTop + 64.
        float f = i * 6.4f / 100.0f;
        float f1 = i;
        float f2 = 4.0f * f1 / 100.0f;
        float f3 = 23.0f * f1 / 100.0f;
        float f4 = f1 * 24.4f / 100.0f;
        nextItem:
        for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
            LauncherItem apps = appIconView.getApps();
            // The reference item itself is skipped, as is any item outside the size range above; a
            // null first column skips every item.
            if ((launcherItem != null ? launcherItem == apps || (launcherItem.getArea() == 1 ? apps.getArea() > launcherItem.getArea() : apps.getArea() >= launcherItem.getArea()) : apps.getArea() > 1)
                    || this.matrixApp[0] == null) {
                continue;
            }
            // The chosen cell is the first one whose value is 0 and which meets the alignment rule
            // for the item's area.
            for (int i2 = 0; i2 < this.matrixApp[0].length; i2++) {
                for (int i3 = 0; i3 < 4; i3++) {
                    if (this.matrixApp[i3][i2] == 0) {
                        float f5 = i3 * f3 + f2;
                        float f6 = i2 * f4 + (this.marTop + f);
                        // A 1x1 item takes the free cell at once; only WidgetItem records a
                        // location, so none is set here.
                        if (apps.getArea() == 1) {
                            occupyCells(i3, i2, apps.getArea());
                            appIconView.moveTo(f5, f6, this.touchable);
                            continue nextItem;
                        }
                        // 2x2 widgets need an even column and an even row with a row below it; 4x2
                        // and 4x4 widgets need column 0 and an even row with one or three further
                        // rows below. For example, in six rows a 4x4 widget can start only at row
                        // 0 or 2.
                        if (apps.getArea() == 4) {
                            if (i3 % 2 == 0 && i2 % 2 == 0 && i2 < this.matrixApp[0].length - 1) {
                                occupyCells(i3, i2, apps.getArea());
                                appIconView.moveTo(f5, f6, this.touchable);
                                ((WidgetItem) apps).setLocation(i3, i2);
                                continue nextItem;
                            }
                        } else if (apps.getArea() == 8) {
                            if (i3 == 0 && i2 % 2 == 0 && i2 < this.matrixApp[0].length - 1) {
                                occupyCells(i3, i2, apps.getArea());
                                appIconView.moveTo(f5, f6, this.touchable);
                                ((WidgetItem) apps).setLocation(i3, i2);
                                continue nextItem;
                            }
                        } else if (apps.getArea() == 16 && i3 == 0 && i2 % 2 == 0 && i2 < this.matrixApp[0].length - 3) {
                            occupyCells(i3, i2, apps.getArea());
                            appIconView.moveTo(f5, f6, this.touchable);
                            ((WidgetItem) apps).setLocation(i3, i2);
                            continue nextItem;
                        }
                    }
                }
            }
        }
    }

    /**
     * Zeroes the block that an item of area i3 covers, with (i, i2) as its top-left column and
     * row. Area 4 covers two columns by two rows, 8 covers four columns by two rows and 16 covers
     * four columns by four rows; any other value clears one cell.
     */
    public final void clearCells(int i, int i2, int i3) {
        // A column or row of -1 makes this a no-op.
        if (i == -1 || i2 == -1) {
            return;
        }
        int[] iArr = this.matrixApp[i];
        iArr[i2] = 0;
        if (i3 >= 4) {
            this.matrixApp[i + 1][i2] = 0;
            iArr[i2 + 1] = 0;
            this.matrixApp[i + 1][i2 + 1] = 0;
        }
        if (i3 >= 8) {
            this.matrixApp[i + 2][i2] = 0;
            this.matrixApp[i + 3][i2] = 0;
            this.matrixApp[i + 2][i2 + 1] = 0;
            this.matrixApp[i + 3][i2 + 1] = 0;
        }
        if (i3 >= 16) {
            iArr[i2 + 2] = 0;
            this.matrixApp[i + 1][i2 + 2] = 0;
            this.matrixApp[i + 2][i2 + 2] = 0;
            this.matrixApp[i + 3][i2 + 2] = 0;
            iArr[i2 + 3] = 0;
            this.matrixApp[i + 1][i2 + 3] = 0;
            this.matrixApp[i + 2][i2 + 3] = 0;
            this.matrixApp[i + 3][i2 + 3] = 0;
        }
    }

    /**
     * Zeroes every cell whose value is at most i, freeing all items of that size and smaller;
     * clearCellsAtMost(1) frees every 1x1 icon and leaves widget cells marked. An exception while
     * scanning a column, such as a missing column, is caught and the next column is tried.
     */
    public final void clearCellsAtMost(int i) {
        for (int i2 = 0; i2 < 4; i2++) {
            int i3 = 0;
            try {
                while (true) {
                    int[] iArr = this.matrixApp[i2];
                    if (i3 >= iArr.length) {
                        break;
                    }
                    if (iArr[i3] <= i) {
                        iArr[i3] = 0;
                    }
                    i3++;
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Same scan as clearCellsAtMost but strict: clearCellsBelow(4) frees 1x1 icons and leaves 2x2,
     * 4x2 and 4x4 widgets marked. Unlike clearCellsAtMost, it catches no exception.
     */
    public final void clearCellsBelow(int i) {
        for (int i2 = 0; i2 < 4; i2++) {
            int i3 = 0;
            while (true) {
                int[] iArr = this.matrixApp[i2];
                if (i3 >= iArr.length) {
                    break;
                }
                if (iArr[i3] < i) {
                    iArr[i3] = 0;
                }
                i3++;
            }
        }
    }

    /**
     * Mirror of clearCells that writes the area instead of 0. Example: occupyCells(2, 0, 4) sets
     * columns 2 and 3 of rows 0 and 1 to 4. The block is not bounds-checked, so the top-left must
     * leave room, as placeItemAt's alignment rules ensure.
     */
    public final void occupyCells(int i, int i2, int i3) {
        int[] iArr = this.matrixApp[i];
        iArr[i2] = i3;
        if (i3 >= 4) {
            this.matrixApp[i + 1][i2] = i3;
            iArr[i2 + 1] = i3;
            this.matrixApp[i + 1][i2 + 1] = i3;
        }
        if (i3 >= 8) {
            this.matrixApp[i + 2][i2] = i3;
            this.matrixApp[i + 3][i2] = i3;
            this.matrixApp[i + 2][i2 + 1] = i3;
            this.matrixApp[i + 3][i2 + 1] = i3;
        }
        if (i3 >= 16) {
            iArr[i2 + 2] = i3;
            this.matrixApp[i + 1][i2 + 2] = i3;
            this.matrixApp[i + 2][i2 + 2] = i3;
            this.matrixApp[i + 3][i2 + 2] = i3;
            iArr[i2 + 3] = i3;
            this.matrixApp[i + 1][i2 + 3] = i3;
            this.matrixApp[i + 2][i2 + 3] = i3;
            this.matrixApp[i + 3][i2 + 3] = i3;
        }
    }

    /**
     * Puts the view with its top-left at column i, row i2: it marks the cells, adds the view at
     * full size when z is true, moves it there without animation and records a widget's location.
     * Returns false with no changes when the alignment rule fails or the area is not 1, 4, 8 or
     * 16.
     */
    public final boolean placeItemAt(int i, int i2, AppIconView appIconView, boolean z) {
        float f = this.screenWidth;
        float f3 = 23.0f * f / 100.0f;
        float f4 = 24.4f * f / 100.0f;
        float f5 = i * f3 + 4.0f * f / 100.0f;
        float f6 = i2 * f4 + (f * 6.4f / 100.0f + this.marTop);
        LauncherItem apps = appIconView.getApps();
        // A 1x1 item is placed even if the cell is taken; the callers in this class test the cell
        // first.
        if (apps.getArea() == 1) {
            occupyCells(i, i2, apps.getArea());
            if (z) {
                addView(appIconView, (int) f3, (int) f4);
            }
            appIconView.moveTo(f5, f6, false);
            return true;
        }
        if (apps.getArea() == 4) {
            if (i % 2 == 0 && i2 % 2 == 0 && i2 < this.matrixApp[0].length - 1) {
                occupyCells(i, i2, apps.getArea());
                if (z) {
                    // The cell size is cast to int before doubling, so the view is twice the
                    // rounded-down cell: screenWidth 1080 gives 248 x 263 per cell and 496 x 526
                    // for a 2x2 widget.
                    addView(appIconView, (int) f3 * 2, (int) f4 * 2);
                }
                appIconView.moveTo(f5, f6, false);
                ((WidgetItem) appIconView.getApps()).setLocation(i, i2);
                return true;
            }
            return false;
        }
        if (apps.getArea() == 8) {
            // 4x2 widgets span all four columns, so only column 0 is accepted.
            if (i == 0 && i2 % 2 == 0 && i2 < this.matrixApp[0].length - 1) {
                occupyCells(i, i2, apps.getArea());
                if (z) {
                    addView(appIconView, (int) f3 * 4, (int) f4 * 2);
                }
                appIconView.moveTo(f5, f6, false);
                ((WidgetItem) appIconView.getApps()).setLocation(i, i2);
                return true;
            }
            return false;
        }
        // 4x4 widgets occupy rows i2 to i2 + 3, hence i2 < rows - 3.
        if (apps.getArea() == 16 && i == 0 && i2 % 2 == 0 && i2 < this.matrixApp[0].length - 3) {
            occupyCells(i, i2, apps.getArea());
            if (z) {
                addView(appIconView, (int) f3 * 4, (int) f4 * 4);
            }
            appIconView.moveTo(f5, f6, false);
            ((WidgetItem) appIconView.getApps()).setLocation(i, i2);
            return true;
        }
        return false;
    }

    /**
     * With three pages or fewer, settling is ignored and super is not called. Otherwise, in RING
     * state, items start their animation when page i is within one page of currentPage and are
     * reset when it is farther away.
     */
    @Override
    public final void onPageSettled(int i, int i2) {
        if (pageCount > 3) {
            super.onPageSettled(i, i2);
            if (this.status != RingState.RING) {
                return;
            }
            int abs = Math.abs(i - currentPage);
            if (abs < 2) {
                for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
                    appIconView.startAnimation();
                }
                return;
            }
            for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
                appIconView.reset();
            }
        }
    }

    /**
     * A view not yet attached here goes through placeItem, which also appends it to items.
     */
    @Override
    public final void beginDrag(AppIconView appIconView) {
        draggedItem = appIconView;
        if (indexOfChild(appIconView) == -1) {
            placeItem(appIconView);
        }
    }

    /**
     * Reapplies the launcher theme flag read from preferences. Folder views holding an AppFolder
     * get lightTheme set and report themselves to their touch listener's onFolderMoved; contact
     * widgets apply the flag.
     */
    @Override
    public final void reset() {
        boolean isLauncherThemeEnabled = AppUtils.isLauncherThemeEnabled(getContext());
        for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
            if ((appIconView instanceof FolderIconView) && (appIconView.getApps() instanceof AppFolder)) {
                FolderIconView folderIconView = (FolderIconView) appIconView;
                folderIconView.lightTheme = isLauncherThemeEnabled;
                if (folderIconView.apps instanceof AppFolder) {
                    folderIconView.touchListener.onFolderMoved(folderIconView);
                }
                continue;
            }
            if (appIconView instanceof ContactItemView) {
                ((ContactItemView) appIconView).applyTheme(isLauncherThemeEnabled);
            }
        }
    }

    /**
     * Removes the app with package str and class str2 from this page. A matching plain app is
     * animated out, and a folder holding it loses that entry. An app-shortcut widget whose package
     * is str notifies touchResult with its item id.
     */
    @Override
    public final void onQueryChanged(String str, String str2) {
        // Walks backwards because animateRemove takes the entry out of items at once, which leaves
        // the indexes below the current one valid.
        for (int size = this.items.size() - 1; size >= 0; size--) {
            LauncherItem apps = ((AppIconView) this.items.get(size)).getApps();
            if (apps instanceof AppItem) {
                AppItem appItem = (AppItem) apps;
                if (str.equals(appItem.getPackageName()) && str2.equals(appItem.getClassName())) {
                    animateRemove((AppIconView) this.items.get(size));
                }
            } else {
                if (apps instanceof AppFolder) {
                    FolderIconView folderIconView = (FolderIconView) this.items.get(size);
                    ArrayList arrayList = ((AppFolder) folderIconView.getApps()).apps;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (str.equals(((AppItem) arrayList.get(i)).getPackageName())
                                && str2.equals(((AppItem) arrayList.get(i)).getClassName())) {
                            // Only the first matching entry in a folder is removed. With two or
                            // more left, the previews are reloaded; with one left, the folder view
                            // becomes that single app and pops in; with none left, nothing further
                            // happens.
                            arrayList.remove(i);
                            if (arrayList.size() > 1) {
                                folderIconView.loadPreviews((AppFolder) folderIconView.getApps());
                                break;
                            }
                            if (arrayList.size() == 1) {
                                boolean isSystem = ((AppItem) arrayList.get(0)).isSystem();
                                folderIconView.setApps((LauncherItem) arrayList.get(0));
                                folderIconView.popIn();
                                // The remaining app's badge is hidden when it is a system app and
                                // the folder is ringing.
                                if (isSystem && folderIconView.state == RingState.RING) {
                                    folderIconView.hideBadge();
                                }
                            }
                            break;
                        }
                    }
                    continue;
                }
                if (apps instanceof AppShortcutItem) {
                    AppShortcutItem appShortcutItem = (AppShortcutItem) apps;
                    if (appShortcutItem.getPackageName().equals(str)) {
                        this.touchResult.onPageChanged((int) appShortcutItem.getItemId());
                    }
                }
            }
        }
    }

    /**
     * Moves the dragged item toward cell index i, counted row by row across four columns, then
     * re-sorts items. A 1x1 item goes to that exact cell. Widgets snap to the aligned block
     * containing the index and may swap with an equal-size widget found there.
     */
    @Override
    public final void onPageChanged(int i) {
        AppIconView appIconView = draggedItem;
        if (appIconView == null || indexOfChild(appIconView) == -1) {
            return;
        }
        int area = draggedItem.getApps().getArea();
        AppOrderComparator comparator = AppOrderComparator.INSTANCE;
        if (area == 1) {
            // Example: i = 9 gives column 1, row 2.
            int i3 = i % 4;
            int i4 = i / 4;
            int[] iArr = this.matrixApp[i3];
            // Proceeds only when the row exists and the cell is free or holds a 1x1 item; a widget
            // cell blocks the move.
            if (i4 < iArr.length && iArr[i4] <= 1) {
                // Frees every 1x1 cell, places the dragged icon, then refills the other icons
                // around it in list order, so icons shift rather than overlap.
                clearCellsAtMost(1);
                placeItemAt(i3, i4, draggedItem, false);
                fillFreeCells(draggedItem.getApps());
                Collections.sort(items, comparator);
            }
        } else {
            // Indexes 0, 1, 4 and 5 are the four cells of the 2x2 block at column 0, row 0. The
            // later lists name the blocks at (2,0), (0,2), (2,2), (0,4) and (2,4). Any other index
            // changes nothing.
            if (draggedItem.getApps().getArea() == 4) {
                if (contains(i, 0, 1, 4, 5)) {
                    // The block's top-left must be free, a 1x1 icon or another 2x2 widget; a
                    // larger widget there blocks the drop.
                    if (this.matrixApp[0][0] <= 4) {
                        if (this.matrixApp[0][0] == 4) {
                            // If a 2x2 widget fills the target block, it moves to the dragged
                            // widget's old location, and those old cells stay marked 4 because it
                            // now covers them. Otherwise the dragged widget's old cells are
                            // cleared.
                            relocateItem(0, 0);
                        } else {
                            clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                        }
                        placeItemAt(0, 0, draggedItem, false);
                        // Afterwards every 1x1 icon's cells are freed, so the reflow below repacks
                        // the icons around the widget's new block.
                        clearCellsBelow(4);
                    }
                } else if (contains(i, 2, 3, 6, 7)) {
                    if (this.matrixApp[2][0] <= 4) {
                        if (this.matrixApp[2][0] == 4) {
                            relocateItem(2, 0);
                        } else {
                            clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                        }
                        placeItemAt(2, 0, draggedItem, false);
                        clearCellsBelow(4);
                    }
                } else if (contains(i, 8, 9, 12, 13)) {
                    if (this.matrixApp[0][2] <= 4) {
                        if (this.matrixApp[0][2] == 4) {
                            relocateItem(0, 2);
                        } else {
                            clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                        }
                        placeItemAt(0, 2, draggedItem, false);
                        clearCellsBelow(4);
                    }
                } else if (contains(i, 10, 11, 14, 15)) {
                    if (this.matrixApp[2][2] <= 4) {
                        if (this.matrixApp[2][2] == 4) {
                            relocateItem(2, 2);
                        } else {
                            clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                        }
                        placeItemAt(2, 2, draggedItem, false);
                        clearCellsBelow(4);
                    }
                } else if (contains(i, 16, 17, 20, 21)) {
                    // Rows 4 and 5 exist only in a grid of six or more rows.
                    if (this.matrixApp[0].length > 5 && this.matrixApp[0][4] <= 4) {
                        if (this.matrixApp[0][4] == 4) {
                            relocateItem(0, 4);
                        } else {
                            clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                        }
                        placeItemAt(0, 4, draggedItem, false);
                        clearCellsBelow(4);
                    }
                } else {
                    if (!contains(i, 18, 19, 22, 23)) {
                        return;
                    }
                    if (this.matrixApp[0].length > 5 && this.matrixApp[2][4] <= 4) {
                        if (this.matrixApp[2][4] == 4) {
                            relocateItem(2, 4);
                        } else {
                            clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                        }
                        placeItemAt(2, 4, draggedItem, false);
                        clearCellsBelow(4);
                    }
                }
            } else if (draggedItem.getApps().getArea() == 8) {
                // A 4x2 widget snaps by band: indexes 0 to 7 go to rows 0 and 1, 8 to 15 to rows 2
                // and 3, 16 and up to rows 4 and 5. The band's first cell must hold nothing larger
                // than another 4x2 widget.
                if (i < 8 && this.matrixApp[0][0] <= 8) {
                    if (this.matrixApp[0][0] == 8) {
                        relocateItem(0, 0);
                    } else {
                        clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                    }
                    // Smaller items are cleared before placing, so both icons and 2x2 widgets are
                    // repacked by the reflow below.
                    clearCellsBelow(8);
                    placeItemAt(0, 0, draggedItem, false);
                } else if (i >= 8 && i < 16 && this.matrixApp[0][2] <= 8) {
                    if (this.matrixApp[0][2] == 8) {
                        relocateItem(0, 2);
                    } else {
                        clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                    }
                    clearCellsBelow(8);
                    placeItemAt(0, 2, draggedItem, false);
                } else if (i < 16 || this.matrixApp[0][4] > 8) {
                    return;
                } else {
                    if (this.matrixApp[0][4] == 8) {
                        relocateItem(0, 4);
                    } else {
                        clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                    }
                    clearCellsBelow(8);
                    placeItemAt(0, 4, draggedItem, false);
                }
            } else if (draggedItem.getApps().getArea() == 16) {
                // A 4x4 widget never swaps: its old cells and every smaller item's cells are
                // cleared first.
                clearCells(((WidgetItem) draggedItem.getApps()).getLocX(), ((WidgetItem) draggedItem.getApps()).getLocY(), draggedItem.getApps().getArea());
                clearCellsBelow(16);
                // It starts at row 0 for indexes below 8 or grids under six rows, otherwise at row
                // 2; e.g. six rows and i = 10 put it on rows 2 to 5.
                if (i < 8 || this.matrixApp[0].length < 6) {
                    placeItemAt(0, 0, draggedItem, false);
                } else {
                    placeItemAt(0, 2, draggedItem, false);
                }
            } else {
                return;
            }
            // move the smaller items into the cells left free by the dragged widget
            int draggedArea = draggedItem.getApps().getArea();
            float f = this.screenWidth;
            float f2 = 6.4f * f / 100.0f;
            float f3 = 4.0f * f / 100.0f;
            float f4 = 23.0f * f / 100.0f;
            float f5 = f * 24.4f / 100.0f;
            for (AppIconView appIconView2 : (ArrayList<AppIconView>) items) {
                LauncherItem apps = appIconView2.getApps();
                // Items at least as large as the dragged widget keep their cells; smaller ones
                // take the first free qualifying cell in list order.
                if (apps.getArea() < draggedArea && apps != draggedItem.getApps()) {
                    search:
                    for (int i5 = 0; i5 < this.matrixApp[0].length; i5++) {
                        for (int i6 = 0; i6 < 4; i6++) {
                            if (this.matrixApp[i6][i5] == 0) {
                                float f6 = i6 * f4 + f3;
                                float f7 = i5 * f5 + (this.marTop + f2);
                                if (apps.getArea() == 1) {
                                    occupyCells(i6, i5, apps.getArea());
                                    appIconView2.moveTo(f6, f7, this.touchable);
                                    break search;
                                }
                                if (apps.getArea() == 4) {
                                    // Unlike fillFreeCells, this reflow does not require an even
                                    // row for 2x2 and 4x2 widgets.
                                    if (i6 % 2 == 0 && i5 < this.matrixApp[0].length - 1) {
                                        occupyCells(i6, i5, apps.getArea());
                                        appIconView2.moveTo(f6, f7, this.touchable);
                                        ((WidgetItem) apps).setLocation(i6, i5);
                                        break search;
                                    }
                                } else if (apps.getArea() == 8) {
                                    if (i6 == 0 && i5 < this.matrixApp[0].length - 1) {
                                        occupyCells(i6, i5, apps.getArea());
                                        appIconView2.moveTo(f6, f7, this.touchable);
                                        ((WidgetItem) apps).setLocation(i6, i5);
                                        break search;
                                    }
                                } else if (apps.getArea() == 16 && i6 == 0 && i5 < this.matrixApp[0].length - 3) {
                                    occupyCells(i6, i5, apps.getArea());
                                    appIconView2.moveTo(f6, f7, this.touchable);
                                    ((WidgetItem) apps).setLocation(i6, i5);
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
            // Re-sorts items after the moves, using the comparator's order.
            Collections.sort(items, comparator);
        }
    }

    /**
     * With three pages or fewer, scroll updates are not forwarded to the superclass.
     */
    @Override
    public final void onPageScrolled(float f, int i) {
        if (pageCount <= 3) {
            return;
        }
        super.onPageScrolled(f, i);
    }

    /**
     * Returns the live list, so changes made through it affect placement and reflow here.
     */
    public ArrayList<AppIconView> getArrLauncher() {
        return items;
    }

    /**
     * Counts the zero cells in all four columns; e.g. a 4x6 grid holding one 2x2 widget and three
     * icons reports 24 - 4 - 3 = 17.
     */
    public int getEmptyBox() {
        int i = 0;
        int i2 = 0;
        while (i < 4) {
            int i3 = 0;
            while (true) {
                int[] iArr = this.matrixApp[i];
                if (i3 >= iArr.length) {
                    break;
                }
                if (iArr[i3] == 0) {
                    i2++;
                }
                i3++;
            }
            i++;
        }
        return i2;
    }

    /**
     * Returns the live array, so writes by the caller change occupancy directly.
     */
    public int[][] getMatrixApp() {
        return this.matrixApp;
    }

    /**
     * Stores the flag and passes it to every item; fillFreeCells and the drag reflow also pass it
     * to moveTo.
     */
    @Override
    public final void setTouchable(boolean z) {
        this.touchable = z;
        for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
            appIconView.onContentChanged(z);
        }
    }

    /**
     * Like onQueryChanged but matches by package alone, so every plain icon of the package is
     * removed, with at most one entry removed per folder per call.
     */
    @Override
    public final void removeApp(String str) {
        for (int size = items.size() - 1; size >= 0; size--) {
            LauncherItem apps = ((AppIconView) items.get(size)).getApps();
            if (!(apps instanceof AppItem)) {
                if (apps instanceof AppFolder) {
                    FolderIconView folderIconView = (FolderIconView) items.get(size);
                    ArrayList arrayList = ((AppFolder) folderIconView.getApps()).apps;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (str.equals(((AppItem) arrayList.get(i)).getPackageName())) {
                            arrayList.remove(i);
                            if (arrayList.size() > 1) {
                                folderIconView.loadPreviews((AppFolder) folderIconView.getApps());
                                break;
                            }
                            if (arrayList.size() == 1) {
                                boolean isSystem = ((AppItem) arrayList.get(0)).isSystem();
                                folderIconView.setApps((LauncherItem) arrayList.get(0));
                                folderIconView.popIn();
                                if (isSystem && folderIconView.state == RingState.RING) {
                                    folderIconView.hideBadge();
                                }
                            }
                            break;
                        }
                    }
                    continue;
                }
                if (apps instanceof AppShortcutItem) {
                    AppShortcutItem appShortcutItem = (AppShortcutItem) apps;
                    if (appShortcutItem.getPackageName().equals(str)) {
                        this.touchResult.onPageChanged((int) appShortcutItem.getItemId());
                    }
                }
            } else if (str.equals(((AppItem) apps).getPackageName())) {
                // Animated out; its grid cells are not cleared here.
                animateRemove((AppIconView) items.get(size));
            }
        }
    }

    /**
     * Takes the view out of the layout and items, frees its cells and refills the gaps.
     */
    @Override
    public final void onAppChanged(AppIconView appIconView) {
        // Cleared before the child check, so the drag reference is dropped even when the view is
        // not attached here.
        draggedItem = null;
        if (indexOfChild(appIconView) == -1) {
            return;
        }
        removeView(appIconView);
        items.remove(appIconView);
        // For a folder view, every cell whose value is up to its area is freed; for a widget, its
        // own block and the cells of all smaller items are freed.
        if ((appIconView instanceof FolderIconView)) {
            clearCellsAtMost(appIconView.getApps().getArea());
        } else if ((appIconView.getApps() instanceof WidgetItem)) {
            WidgetItem widgetItem = (WidgetItem) appIconView.getApps();
            clearCells(widgetItem.getLocX(), widgetItem.getLocY(), widgetItem.getArea());
            clearCellsBelow(appIconView.getApps().getArea());
        }
        // The removed item serves only as the size reference, since it is already out of items.
        // After a 1x1 removal only icons are repacked; after a widget removal, everything smaller
        // than the widget is.
        fillFreeCells(appIconView.getApps());
    }

    /**
     * Asks each card widget to refresh its state; other views are left alone.
     */
    @Override
    public final void refreshAll() {
        for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
            if ((appIconView instanceof CardItemView)) {
                ((CardItemView) appIconView).refreshState();
            }
        }
    }

    /**
     * Item views are reset on resume only while the layout is touchable.
     */
    @Override
    public final void onResume() {
        if (touchable) {
            for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
                appIconView.onReset();
            }
        }
    }

    /**
     * On pause, only background widgets refresh their state.
     */
    @Override
    public final void onPause() {
        for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
            if ((appIconView instanceof BackgroundItemView)) {
                ((BackgroundItemView) appIconView).refreshState();
            }
        }
    }

    /**
     * Builds the view for an item, places it when the grid has room and starts its pop-in
     * animation. A view created without room is still returned and animated but is neither in
     * items nor a child of this layout.
     */
    public final AppIconView createItemView(LauncherItem launcherItem) {
        AppIconView itemView;
        // The view class follows the item. An AppItem with icon-change mode 1 gets a
        // SpinningIconView, mode 2 a BitmapFolderIconView and any other mode a FolderIconView. A
        // WidgetItem gets a CardItemView, and anything else falls back to FolderIconView below.
        if (launcherItem instanceof AppItem) {
            if (((AppItem) launcherItem).getAppIconChange() == 1) {
                itemView = new SpinningIconView(getContext());
            } else {
                itemView = ((AppItem) launcherItem).getAppIconChange() == 2 ? new BitmapFolderIconView(getContext()) : new FolderIconView(getContext());
            }
        } else if (launcherItem instanceof WidgetItem) {
            itemView = new CardItemView(getContext());
        } else {
            itemView = null;
        }
        if (itemView == null) {
            itemView = new FolderIconView(getContext());
        }
        itemView.setApps(launcherItem);
        // The label colour comes from the "color_label" preference, opaque white when unset.
        itemView.label.setTextColor(AppUtils.getPreferences(getContext()).getInt("color_label", 0xffffffff));
        if (hasFreeSpace(launcherItem.getArea())) {
            placeItem(itemView);
        }
        // The previous set is dropped without being cancelled. The new set uses AnimationHelper's
        // cleanup listener and plays the entry animation with index 1, so it starts after 100 ms.
        if (this.animatorSet != null) {
            this.animatorSet = null;
        }
        itemView.setAlpha(0.0f);
        itemView.setScaleX(0.0f);
        itemView.setScaleY(0.0f);
        WeakHashMap animators = AnimationHelper.animators;
        AnimatorSet set = new AnimatorSet();
        set.addListener(AnimationHelper.cleanupListener);
        this.animatorSet = set;
        set.playTogether(createEntryAnimator(itemView, 1));
        this.animatorSet.start();
        return itemView;
    }

    /**
     * Registers the touch callback, appends the view to items and finds it a spot. Cards use the
     * area-specific block search below; other views go to the first free cell where placeItemAt
     * succeeds.
     */
    public final void placeItem(AppIconView appIconView) {
        appIconView.setItemTouchResult(this.touchResult);
        items.add(appIconView);
        int area = appIconView.getApps().getArea();
        int[] cell;
        found:
        {
            search:
            {
                // 2x2 search: rows step by two and only columns 0 and 2 are tried, with all four
                // cells of the block free.
                if (area == 4) {
                    for (int i = 0; i < this.matrixApp[0].length - 1; i += 2) {
                        for (int i2 = 0; i2 < 2; i2++) {
                            int[][] iArr = this.matrixApp;
                            int column = i2 * 2;
                            int[] left = iArr[column];
                            if (left[i] == 0) {
                                int[] right = iArr[column + 1];
                                if (right[i] == 0) {
                                    int next = i + 1;
                                    if (left[next] == 0 && right[next] == 0) {
                                        cell = new int[]{column, i};
                                        break found;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // 4x2 search: takes the first even row pair with all eight cells free; if none
                    // is found, the search ends and {0, 0} is used.
                    if (area == 8) {
                        int i = 0;
                        while (true) {
                            int[][] iArr = this.matrixApp;
                            int[] column0 = iArr[0];
                            if (i >= column0.length - 1) {
                                break search;
                            }
                            if (column0[i] == 0) {
                                int[] column1 = iArr[1];
                                if (column1[i] == 0) {
                                    int[] column2 = iArr[2];
                                    if (column2[i] == 0) {
                                        int[] column3 = iArr[3];
                                        if (column3[i] == 0) {
                                            int next = i + 1;
                                            if (column0[next] == 0 && column1[next] == 0 && column2[next] == 0 && column3[next] == 0) {
                                                cell = new int[]{0, i};
                                                break found;
                                            }
                                        }
                                    }
                                }
                            }
                            i += 2;
                        }
                    }
                    // For other areas the full width must be free starting at row 0 or 2: four
                    // rows in a six-row grid, three in a five-row grid, two otherwise. Example
                    // with five rows: rows 0 to 2 all free gives {0, 0}.
                    for (int i = 0; i < 3; i += 2) {
                        int[][] iArr = this.matrixApp;
                        int[] column0 = iArr[0];
                        if (column0.length == 6) {
                            if (column0[i] == 0) {
                                int[] column1 = iArr[1];
                                if (column1[i] == 0) {
                                    int[] column2 = iArr[2];
                                    if (column2[i] == 0) {
                                        int[] column3 = iArr[3];
                                        if (column3[i] == 0) {
                                            int i1 = i + 1;
                                            if (column0[i1] == 0 && column1[i1] == 0 && column2[i1] == 0 && column3[i1] == 0) {
                                                int i2 = i + 2;
                                                if (column0[i2] == 0 && column1[i2] == 0 && column2[i2] == 0 && column3[i2] == 0) {
                                                    int i3 = i + 3;
                                                    if (column0[i3] == 0 && column1[i3] == 0 && column2[i3] == 0 && column3[i3] == 0) {
                                                        cell = new int[]{0, i};
                                                        break found;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (column0.length != 5) {
                            // An index error from a short grid is caught, and that starting row is
                            // skipped.
                            try {
                                if (column0[i] == 0) {
                                    int[] column1 = iArr[1];
                                    if (column1[i] == 0) {
                                        int[] column2 = iArr[2];
                                        if (column2[i] == 0) {
                                            int[] column3 = iArr[3];
                                            if (column3[i] == 0) {
                                                int i1 = i + 1;
                                                if (column0[i1] == 0 && column1[i1] == 0 && column2[i1] == 0 && column3[i1] == 0) {
                                                    cell = new int[]{0, i};
                                                    break found;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (IndexOutOfBoundsException unused) {
                            }
                        } else if (column0[i] == 0) {
                            int[] column1 = iArr[1];
                            if (column1[i] == 0) {
                                int[] column2 = iArr[2];
                                if (column2[i] == 0) {
                                    int[] column3 = iArr[3];
                                    if (column3[i] == 0) {
                                        int i1 = i + 1;
                                        if (column0[i1] == 0 && column1[i1] == 0 && column2[i1] == 0 && column3[i1] == 0) {
                                            int i2 = i + 2;
                                            if (column0[i2] == 0 && column1[i2] == 0 && column2[i2] == 0 && column3[i2] == 0) {
                                                cell = new int[]{0, i};
                                                break found;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Fallback when no block fits; the card then tries column 0, row 0, subject to
            // placeItemAt's rule.
            cell = new int[]{0, 0};
        }
        // Cards are tried only at the found cell, with no retry elsewhere; if placeItemAt fails,
        // the card stays in items without being added as a child.
        if ((appIconView instanceof CardItemView)) {
            placeItemAt(cell[0], cell[1], appIconView, true);
            return;
        }
        // Non-card views try each free cell in row-major order; if none succeeds, the view is in
        // items but not added to the layout.
        for (int i5 = 0; i5 < this.matrixApp[0].length; i5++) {
            for (int i6 = 0; i6 < 4; i6++) {
                if (this.matrixApp[i6][i5] == 0 && placeItemAt(i6, i5, appIconView, true)) {
                    return;
                }
            }
        }
    }

    /**
     * Adds a view for an item without touching matrixApp or positioning it: the view is sized from
     * its area and attached. When i2 is 0 it starts hidden at scale 0, and its entry animator,
     * delayed by i * 100 ms, is queued in pendingAnimations.
     */
    public final AppIconView addItemView(LauncherItem launcherItem, int i, int i2) {
        AppIconView itemView;
        if (launcherItem instanceof AppItem) {
            if (((AppItem) launcherItem).getAppIconChange() == 1) {
                itemView = new SpinningIconView(getContext());
            } else {
                itemView = ((AppItem) launcherItem).getAppIconChange() == 2 ? new BitmapFolderIconView(getContext()) : new FolderIconView(getContext());
            }
        } else if (launcherItem instanceof WidgetItem) {
            itemView = new CardItemView(getContext());
        } else {
            itemView = null;
        }
        if (itemView == null) {
            itemView = new FolderIconView(getContext());
        }
        itemView.setApps(launcherItem);
        itemView.label.setTextColor(AppUtils.getPreferences(getContext()).getInt("color_label", 0xffffffff));
        itemView.setItemTouchResult(this.touchResult);
        items.add(itemView);
        addItemWithSize(itemView);
        if (i2 == 0) {
            itemView.setAlpha(0.0f);
            itemView.setScaleX(0.0f);
            itemView.setScaleY(0.0f);
            pendingAnimations.add(createEntryAnimator(itemView, i));
        }
        return itemView;
    }

    /**
     * Adds the view sized to 1x1, 2x2, 4x2 or 4x4 cells, casting the cell size to int before
     * multiplying. Example at screenWidth 1080: 248 x 263 for an icon and 992 x 526 for a 4x2
     * widget. Any other area adds nothing.
     */
    public final void addItemWithSize(AppIconView appIconView) {
        float f = this.screenWidth;
        float f1 = 0.23f * f;
        float f2 = f * 0.244f;
        LauncherItem apps = appIconView.getApps();
        int width;
        int height;
        if (apps.getArea() == 1) {
            width = (int) f1;
            height = (int) f2;
        } else if (apps.getArea() == 4) {
            width = (int) f1 * 2;
            height = (int) f2 * 2;
        } else if (apps.getArea() != 8) {
            if (apps.getArea() != 16) {
                return;
            }
            width = (int) f1 * 4;
            height = (int) f2 * 4;
        } else {
            width = (int) f1 * 4;
            height = (int) f2 * 2;
        }
        addView(appIconView, width, height);
    }

    /**
     * Creates the card view that matches the widget's class and places it. Returns false only when
     * hasFreeSpace finds no room; an unmatched class adds nothing but still returns true.
     */
    public final boolean addWidget(WidgetItem widgetItem) {
        CardItemView cardItemView;
        if (!hasFreeSpace(widgetItem.getArea())) {
            return false;
        }
        if ((widgetItem instanceof CalendarTheme) || (widgetItem instanceof ChatTheme) || (widgetItem instanceof PhotoSlideshow) || (widgetItem instanceof TimeTheme) || (widgetItem instanceof MessageItem) || (widgetItem instanceof ConversationItem)) {
            cardItemView = new ImageItemView(getContext());
        } else if ((widgetItem instanceof WorldClockItem)) {
            cardItemView = new ClockItemView(getContext());
        } else if ((widgetItem instanceof DefaultItem)) {
            cardItemView = new BackgroundItemView(getContext());
        } else if ((widgetItem instanceof AppShortcutItem)) {
            cardItemView = new AppWidgetItemView(getContext());
        } else if ((widgetItem instanceof ContactList)) {
            cardItemView = new ContactItemView(getContext());
        } else {
            cardItemView = (widgetItem instanceof ClockTheme) ? new WidgetItemView(getContext()) : null;
        }
        if (cardItemView != null) {
            cardItemView.setApps(widgetItem);
            cardItemView.onContentChanged(true);
            placeItem(cardItemView);
            AppUtils.performHapticFeedback(this);
            // Adding an app-shortcut widget reports it to touchResult through onDragStarted.
            if (widgetItem instanceof AppShortcutItem) {
                this.touchResult.onDragStarted((AppWidgetItemView) cardItemView);
            }
        }
        return true;
    }

    /**
     * Adopts the given array itself, frees all 1x1 cells and reflows the icons into the gaps in
     * list order, leaving widget cells as they are.
     */
    public void setMatrixApp(int[][] iArr) {
        this.matrixApp = iArr;
        clearCellsAtMost(1);
        fillFreeCells(null);
    }

    /**
     * Replaces the matrix with a new all-zero grid of four columns and i rows; existing items keep
     * their views but are not marked in it.
     */
    public void setRow(int i) {
        this.matrixApp = (int[][]) Array.newInstance(int.class, 4, i);
    }

    /**
     * Entering DEFAULT resets every item; entering RING starts item animations only when the
     * target page is within one page of the current one.
     */
    @Override
    public void setStatus(RingState ringState) {
        super.setStatus(ringState);
        if (ringState == RingState.DEFAULT) {
            for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
                appIconView.reset();
            }
        } else if (ringState == RingState.RING && Math.abs(targetPage - currentPage) < 2) {
            for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
                appIconView.startAnimation();
            }
        }
    }

    /**
     * Only when the target page is within one page of the current one, each folder view holding an
     * AppFolder picks a background colour from the bitmap, the current page, the page count and
     * the f and i arguments.
     */
    public final void applyIconBitmap(Bitmap bitmap, float f, int i) {
        if (Math.abs(currentPage - targetPage) < 2) {
            for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
                LauncherItem apps = appIconView.getApps();
                if ((appIconView instanceof FolderIconView) && (apps instanceof AppFolder)) {
                    ((FolderIconView) appIconView).pickBackgroundColor(bitmap, currentPage, pageCount, f, i);
                }
            }
        }
    }

    // swaps the widget at (i, i2) into the dragged widget's old location
    public final void relocateItem(int i, int i2) {
        // Read before the loop, because the caller then overwrites the dragged widget's location
        // through placeItemAt.
        int locX = ((WidgetItem) draggedItem.getApps()).getLocX();
        int locY = ((WidgetItem) draggedItem.getApps()).getLocY();
        for (AppIconView appIconView : (ArrayList<AppIconView>) items) {
            if ((appIconView.getApps() instanceof WidgetItem)) {
                WidgetItem widgetItem = (WidgetItem) appIconView.getApps();
                // Only the first widget whose stored top-left equals (i, i2) is moved.
                if (widgetItem.getLocX() == i && widgetItem.getLocY() == i2) {
                    widgetItem.setLocation(locX, locY);
                    // In onPageChanged this runs before placeItemAt moves the dragged view, so the
                    // swapped widget animates to the dragged view's translation at that moment.
                    // matrixApp is not changed here.
                    appIconView.moveTo(draggedItem.getTranX(), draggedItem.getTranY(), true);
                    return;
                }
            }
        }
    }

    /**
     * Tells whether an item of area i fits anywhere. Like placement, the widget checks try only
     * blocks that start on an even row. Any area other than 1, 4 and 8 is checked as four
     * columns wide, needing four, three or two free rows for grids of six, five or other heights.
     */
    public final boolean hasFreeSpace(int i) {
        if (i != 1) {
            if (i == 4) {
                // Tries columns 0 and 2 on every even row that has a row below it.
                for (int i2 = 0; i2 < 2; i2++) {
                    for (int i3 = 0; i3 < this.matrixApp[i2].length - 1; i3 += 2) {
                        int[][] iArr = this.matrixApp;
                        if (iArr[i2 * 2][i3] == 0 && iArr[(i2 * 2) + 1][i3] == 0 && iArr[i2 * 2][i3 + 1] == 0 && iArr[(i2 * 2) + 1][i3 + 1] == 0) {
                            return true;
                        }
                    }
                }
            } else if (i == 8) {
                for (int i4 = 0; i4 < this.matrixApp[0].length - 1; i4 += 2) {
                    int[][] iArr2 = this.matrixApp;
                    if (iArr2[0][i4] == 0 && iArr2[1][i4] == 0 && iArr2[2][i4] == 0 && iArr2[3][i4] == 0 && iArr2[0][i4 + 1] == 0 && iArr2[1][i4 + 1] == 0 && iArr2[2][i4 + 1] == 0 && iArr2[3][i4 + 1] == 0) {
                        return true;
                    }
                }
            } else {
                for (int i5 = 0; i5 < this.matrixApp[0].length - 3; i5 += 2) {
                    int[][] iArr3 = this.matrixApp;
                    if (iArr3[0].length == 6) {
                        if (iArr3[0][i5] == 0 && iArr3[1][i5] == 0 && iArr3[2][i5] == 0 && iArr3[3][i5] == 0 && iArr3[0][i5 + 1] == 0 && iArr3[1][i5 + 1] == 0 && iArr3[2][i5 + 1] == 0 && iArr3[3][i5 + 1] == 0 && iArr3[0][i5 + 2] == 0 && iArr3[1][i5 + 2] == 0 && iArr3[2][i5 + 2] == 0 && iArr3[3][i5 + 2] == 0 && iArr3[0][i5 + 3] == 0 && iArr3[1][i5 + 3] == 0 && iArr3[2][i5 + 3] == 0 && iArr3[3][i5 + 3] == 0) {
                            return true;
                        }
                    } else if (iArr3[0].length == 5) {
                        if (iArr3[0][i5] == 0 && iArr3[1][i5] == 0 && iArr3[2][i5] == 0 && iArr3[3][i5] == 0 && iArr3[0][i5 + 1] == 0 && iArr3[1][i5 + 1] == 0 && iArr3[2][i5 + 1] == 0 && iArr3[3][i5 + 1] == 0 && iArr3[0][i5 + 2] == 0 && iArr3[1][i5 + 2] == 0 && iArr3[2][i5 + 2] == 0 && iArr3[3][i5 + 2] == 0) {
                            return true;
                        }
                    } else if (iArr3[0][i5] == 0 && iArr3[1][i5] == 0 && iArr3[2][i5] == 0 && iArr3[3][i5] == 0 && iArr3[0][i5 + 1] == 0 && iArr3[1][i5 + 1] == 0 && iArr3[2][i5 + 1] == 0 && iArr3[3][i5 + 1] == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        // A 1x1 item fits when any cell is 0.
        for (int i6 = 0; i6 < 4; i6++) {
            int i7 = 0;
            while (true) {
                int[] iArr4 = this.matrixApp[i6];
                if (i7 >= iArr4.length) {
                    break;
                } else if (iArr4[i7] == 0) {
                    return true;
                } else {
                    i7++;
                }
            }
        }
        return false;
    }

    public final boolean isEmpty() {
        return items.size() == 0;
    }

    /**
     * Shrinks the view to nothing around its centre while fading it out over 268 ms; the
     * DispatchRunnable end action runs when the animation finishes. Its grid cells are left as
     * they are.
     */
    public final void animateRemove(AppIconView appIconView) {
        // Taken out of items before the animation, so later loops and reflows skip it while it
        // fades.
        items.remove(appIconView);
        appIconView.reset();
        appIconView.setPivotX(appIconView.getWidth() / 2);
        appIconView.setPivotY(appIconView.getHeight() / 2);
        appIconView.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(268).setInterpolator(new LinearInterpolator()).withEndAction(new DispatchRunnable(24, this, appIconView)).start();
    }
}

/*
 * Handles drag events for several launcher views through one OnDragListener. The kind code picks
 * which view type layout is cast to: the home layout, the dock page grid, the widget page, a
 * folder icon, or (for any other kind) a card item. The numeric actions are DragEvent constants: 1
 * STARTED, 2 LOCATION, 3 DROP, 4 ENDED, 5 ENTERED, 6 EXITED. Every path returns true, so the view
 * keeps receiving events for the whole drag. The branches act on shared state held by HomeLayout
 * (touchedItem, pages, currentPage, dock, folderView), which the dock, pages and widget page then
 * reorder.
 */
package app.dragdrop;

import android.os.Handler;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import consent.ConsentRequestBuilder;
import dock.PageGrid;
import dock.ScrollCallback;
import app.grid.AppGridLayout;
import app.grid.DelayedTask;
import app.grid.HomePageView;
import app.grid.PagedLayout;
import app.itemview.AppIconView;
import app.itemview.CardItemView;
import app.itemview.FolderAction;
import app.itemview.FolderIconView;
import app.itemview.ItemTouchCallback;
import drag.DragResult;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

public final class DragHandler implements View.OnDragListener {
    public final int kind;
    public final RelativeLayout layout;

    public DragHandler(RelativeLayout relativeLayout, int statusCode) {
        this.kind = statusCode;
        this.layout = relativeLayout;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        switch (kind) {
            case 0:
                HomeLayout homeLayout = (HomeLayout) this.layout;
                homeLayout.getClass();
                // When the drag starts, only a flag is set so the home layout knows a refresh is
                // pending; while the drag moves, each position goes to handleDockDrag.
                if (dragEvent.getAction() == 1) {
                    homeLayout.pendingRefresh = true;
                    return true;
                }

                if (dragEvent.getAction() == 2) {
                    homeLayout.handleDockDrag(dragEvent.getX(), dragEvent.getY());
                    return true;
                }
                return true;

            case 1:
                PageGrid pageGrid = (PageGrid) this.layout;
                pageGrid.getClass();
                int action = dragEvent.getAction();
                if (action == 2) {
                    // With an item already in the dock, a moving drag reorders the dock's items;
                    // otherwise the position is sent on to the home layout.
                    if (pageGrid.draggedView != null) {

                        // item width: 21.3% of the screen width
                        float f = pageGrid.getResources().getDisplayMetrics().widthPixels * 21.3f / 100.0f;

                        float x = dragEvent.getX();
                        float translationX = pageGrid.draggedView.getTranslationX();
                        ArrayList<AppIconView> arrayList = pageGrid.items;
                        int target;
                        // Compares the pointer with the centre of the dragged item (its
                        // translationX plus half the item width). Example: on a 1080 px wide
                        // screen, f is 230.04 and half of it is 115.02. With the dragged item at
                        // translationX 0 and x at 400, x is to the right, so the scan starts at
                        // the next item. That neighbour sits at translationX 270, so its centre is
                        // 385.02, and 400 passes it. The scan stops there and the dragged item
                        // moves one place to the right.
                        if (x > translationX + (f / 2.0f)) {
                            target = arrayList.indexOf(pageGrid.draggedView) + 1;
                            while (true) {
                                // If no neighbour's centre has been passed, the list stays as it
                                // is.
                                if (target >= arrayList.size()) {
                                    return true;
                                }
                                if (x > arrayList.get(target).getTranslationX() + (f / 2.0f)) {
                                    break;
                                }
                                target++;
                            }
                        } else {
                            target = arrayList.indexOf(pageGrid.draggedView) - 1;
                            while (true) {
                                if (target < 0) {
                                    return true;
                                }
                                if (x < arrayList.get(target).getTranslationX() + (f / 2.0f)) {
                                    break;
                                }
                                target--;
                            }
                        }
                        // Removing before inserting lets target, which was found in the unchanged
                        // list, put the item on the far side of the neighbour it passed.
                        arrayList.remove(pageGrid.draggedView);
                        arrayList.add(target, pageGrid.draggedView);
                        pageGrid.reorder(true);
                    } else {
                        // The drag coordinates are local to the grid. Adding the grid's position
                        // in the window turns them into window coordinates, so the same
                        // handleDockDrag call can serve both the dock and the home layout.
                        int[] iArr = new int[2];
                        pageGrid.getLocationInWindow(iArr);
                        ScrollCallback gridController = pageGrid.controller;
                        float x2 = dragEvent.getX() + iArr[0];
                        float y = dragEvent.getY() + iArr[1];
                        ((PageController2) gridController).homeLayout.handleDockDrag(x2, y);
                    }
                } else {
                    if (action == 4) {
                        // Once the drag ends, no dock item is being dragged any more.
                        pageGrid.draggedView = null;
                        return true;
                    }
                    if (action == 5) {
                        HomeLayout homeLayout2 = ((PageController2) pageGrid.controller).homeLayout;
                        // Entering the dock does nothing while a folder view is attached to the
                        // home layout, or while the item being dragged is a card.
                        if (homeLayout2.indexOfChild(homeLayout2.folderView) == -1
                                && !(homeLayout2.touchedItem instanceof CardItemView)) {
                            PageGrid dock = homeLayout2.dock;
                            // A dock that already holds four items takes no more.
                            if (dock.items.size() != 4) {
                                // Each page is told about the item before it is reset and appended
                                // at the end of the dock, where it becomes the dock's dragged
                                // view.
                                for (PagedLayout pagedLayout : (ArrayList<PagedLayout>) homeLayout2.pages) {
                                    pagedLayout.onAppChanged(homeLayout2.touchedItem);
                                }
                                homeLayout2.touchedItem.reset();
                                dock.addItem(dock.draggedView = homeLayout2.touchedItem, dock.items.size(), true);
                            }
                        }
                        return true;
                    }
                    if (action == 6) {
                        HomeLayout homeLayout3 = ((PageController2) pageGrid.controller).homeLayout;
                        if (homeLayout3.indexOfChild(homeLayout3.folderView) == -1
                                && !(homeLayout3.touchedItem instanceof CardItemView)) {
                            ArrayList pages = homeLayout3.pages;
                            // The item is moved back only if the current page has room for its
                            // area and the dock's canAccept check passes for it.
                            if (((AppGridLayout) pages.get(homeLayout3.currentPage)).hasFreeSpace(homeLayout3.touchedItem.getApps().getArea())
                                    && homeLayout3.dock.canAccept(homeLayout3.touchedItem)) {
                                (homeLayout3.touchedItem = ((AppGridLayout) pages.get(homeLayout3.currentPage)).createItemView(homeLayout3.touchedItem.getApps())).setVisibility(4);
                                homeLayout3.touchedItem.startAnimation();
                                ((PagedLayout) pages.get(homeLayout3.currentPage)).beginDrag(homeLayout3.touchedItem);
                            }
                        }
                        return true;
                    }
                }
                return true;

            case 2:
                HomePageView homePageView = (HomePageView) this.layout;
                homePageView.getClass();
                if (dragEvent.getAction() == 4) {
                    if (homePageView.fadingView != null) {
                        // Posting to fadingView runs task 0 after the current event has been
                        // handled. Task 2 follows 300 ms later on a Handler bound to the current
                        // thread's looper.
                        homePageView.fadingView.post(new DelayedTask(homePageView, 0));
                    }
                    new Handler().postDelayed(new DelayedTask(homePageView, 2), 300L);
                    return true;
                }
                return true;

            case 3:
                FolderIconView folderIconView = (FolderIconView) this.layout;
                // Events are handled only while the folder icon is VISIBLE (0); otherwise the
                // handler just returns true.
                if (folderIconView.getVisibility() == 0) {

                    int action2 = dragEvent.getAction();
                    Handler handler = folderIconView.handler;
                    FolderAction folderAction = folderIconView.hideTask;
                    if (action2 == 3) {
                        // A drop cancels the pending hide task before the item is added to the
                        // folder.
                        handler.removeCallbacks(folderAction);
                        folderIconView.touchListener.onFolderAdded(folderIconView);
                        return true;
                    }

                    if (action2 == 5) {
                        folderIconView.touchListener.onFolderFocused(folderIconView);
                        if (folderIconView.getApps() instanceof AppFolder) {
                            // The hide task is scheduled only when this icon holds an AppFolder;
                            // it runs after 500 ms unless an exit, end or drop cancels it first.
                            handler.postDelayed(folderAction, 500L);
                        }
                        return true;
                    }

                    if (action2 == 4 || action2 == 6) {
                        handler.removeCallbacks(folderAction);
                        ItemTouchCallback itemTouchCallback = folderIconView.touchListener;
                        if (itemTouchCallback != null) {
                            itemTouchCallback.onFolderClosed(folderIconView);
                        }
                    }
                }
                return true;

            default:
                CardItemView cardItemView = (CardItemView) this.layout;
                // A card reacts only when a drag enters it while it is visible.
                if (cardItemView.getVisibility() == 0 && dragEvent.getAction() == 5) {
                    DragResult dragResult = cardItemView.dragResult;
                    if (dragResult != null) {
                        HomePageView homePageView2 = (HomePageView) ((ConsentRequestBuilder) dragResult).target;
                        AppIconView appIconView3 = homePageView2.fadingView;
                        // The reorder happens only when the dragged view (fadingView) is a
                        // different widget from this card, judged by item id.
                        if (appIconView3 != null && ((WidgetItem) appIconView3.getApps()).getItemId() != ((WidgetItem) cardItemView.getApps()).getItemId()) {
                            ArrayList arrayList2 = homePageView2.widgets;
                            int indexOf3 = arrayList2.indexOf(cardItemView);
                            if (appIconView3.getApps().getArea() == 4) {
                                if (cardItemView.getApps().getArea() != 4) {
                                    int indexOf4 = arrayList2.indexOf(appIconView3);
                                    // The threshold is 0.46 of the screen width divided by 3.
                                    // Example: on a 1080 px screen it is 165.6 px. An area-4 item
                                    // dragged past it puts this card at the index just before the
                                    // dragged item's old position.
                                    if (appIconView3.getTranX() > homePageView2.screenWidth * 0.46f / 3) {
                                        arrayList2.remove(cardItemView);
                                        arrayList2.add(indexOf4 - 1, cardItemView);
                                        homePageView2.layoutWidgets(true);
                                        return true;
                                    }
                                    // The partner is the item right after the dragged one, and
                                    // only when that item also has area 4; otherwise it is null.
                                    CardItemView cardItemView2 = (indexOf4 >= arrayList2.size() - 1 || ((CardItemView) arrayList2.get(indexOf4 + 1)).getApps().getArea() != 4) ? null : (CardItemView) arrayList2.get(indexOf4 + 1);
                                    if (cardItemView2 != null) {
                                        arrayList2.remove(appIconView3);
                                        arrayList2.remove(cardItemView2);
                                        // Both insert orders end with the dragged item followed by
                                        // its partner at this card's position. If the pair came
                                        // before the card, removing the pair shifts the card to
                                        // the left, so indexOf3 - 1 is used.
                                        if (indexOf4 < indexOf3) {
                                            arrayList2.add(indexOf3 - 1, appIconView3);
                                            arrayList2.add(indexOf3, cardItemView2);
                                        } else {
                                            arrayList2.add(indexOf3, cardItemView2);
                                            arrayList2.add(indexOf3, appIconView3);
                                        }
                                        homePageView2.layoutWidgets(true);
                                        return true;
                                    }
                                }
                            } else if (cardItemView.getTranX() > homePageView2.screenWidth * 0.46f / 3 && arrayList2.indexOf(appIconView3) > indexOf3) {
                                arrayList2.remove(appIconView3);
                                arrayList2.add(indexOf3 - 1, appIconView3);
                                homePageView2.layoutWidgets(true);
                                return true;
                            }
                            // Used in every remaining case, including an area-4 drag onto another
                            // area-4 card or one with no partner: the dragged item takes this
                            // card's index.
                            arrayList2.remove(appIconView3);
                            arrayList2.add(indexOf3, appIconView3);
                            homePageView2.layoutWidgets(true);
                        }
                    }
                }
                return true;
        }
    }
}

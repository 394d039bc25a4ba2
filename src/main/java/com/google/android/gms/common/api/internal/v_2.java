package com.google.android.gms.common.api.internal;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.widget.editwidget.SearchPanel;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import app.grid.AppGridLayout;
import app.grid.PagedLayout;
import app.itemview.AppIconView;
import app.search.SearchOverlay;
import com.dortanix.iphonelauncher.utils.AppUtils;
import app.itemview.FolderIconView;
import folder.FolderPage;
import folder.FolderPageCallback;
import folder.FolderSwipeListener;
import folder.FolderView;

/**
 * The app's own end actions and delayed tasks, merged into one Runnable under a library package
 * name; kind picks the body and how target is cast.
 * 9: a finger left a folder page (FolderSwipeListener): a drag of more than half a page turns
 * the page, a shorter one slides the pages back.
 * 10: a folder popup has closed (folder.FolderView): the folder keeps the apps in the order its
 * pages show, but for one being dragged out, and the edited title, and the popup leaves the screen.
 * 15: the delete badge of an icon has shrunk away (AppIconView): it is hidden.
 * 16: the search overlay has been shown (SearchOverlay.show): the keyboard comes up for its
 * focused field.
 */
public final class v_2 implements Runnable {
    public final Object target;
    public final int kind;

    public v_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
            case 4: {
                // 3 and 4: a SearchPanel (country picker, add-app sheet) has slid down, so it
                // leaves its host.
                SearchPanel searchPanel = (SearchPanel) this.target;
                searchPanel.host.getRlAll().removeView(searchPanel);
                return;
            }
            case 9: {
                FolderSwipeListener swipeListener = (FolderSwipeListener) this.target;
                if (!swipeListener.moved) {
                    return;
                }
                swipeListener.moved = false;
                FolderPageCallback callback = swipeListener.callback;
                if (swipeListener.scrollOffset < -swipeListener.halfWidth / 2.0f) {
                    callback.nextPage();
                } else if (swipeListener.scrollOffset > swipeListener.halfWidth / 2.0f) {
                    callback.previousPage();
                } else {
                    callback.updateDragOffset();
                }
                return;
            }
            case 10: {
                FolderView folderView = (FolderView) this.target;
                HomeLayout home = ((PageController2) folderView.folderListener).homeLayout;
                AppIconView sourceIcon = folderView.sourceIcon;
                LauncherItem item = sourceIcon.getApps();
                // The app still hidden in its page is the one being dragged out of the folder: it
                // leaves the folder and goes on as the dragged item of the current home page, if
                // that page has room for it.
                FolderIconView dragged = null;
                for (FolderPage page : (ArrayList<FolderPage>) folderView.pager.pages) {
                    for (FolderIconView view : page.getArrApps()) {
                        if (view.getVisibility() != View.VISIBLE) {
                            dragged = view;
                        }
                    }
                }
                PagedLayout homePage = home.pages.get(home.currentPage);
                if (dragged != null && !(homePage instanceof AppGridLayout && ((AppGridLayout) homePage).hasFreeSpace(1))) {
                    dragged = null;
                }
                if (item instanceof AppFolder) {
                    AppFolder appFolder = (AppFolder) item;
                    appFolder.apps.clear();
                    appFolder.apps.addAll(folderView.pager.getArrApp());
                    if (dragged != null) {
                        appFolder.apps.remove(dragged.getApps());
                    }
                    String title = folderView.titleEditor.getTitle();
                    // An empty title keeps the old name, as the title bar does.
                    if (!title.isEmpty()) {
                        appFolder.setLabel(title);
                    }
                    sourceIcon.updateLabel();
                    if (sourceIcon instanceof FolderIconView) {
                        ((FolderIconView) sourceIcon).refreshFolder();
                    }
                }
                if (dragged != null) {
                    AppIconView view = ((AppGridLayout) homePage).createItemView(dragged.getApps());
                    view.setVisibility(View.INVISIBLE);
                    view.startAnimation();
                    homePage.beginDrag(view);
                    home.touchedItem = view;
                }
                folderView.draggedApp = null;
                folderView.pager.touchedView = null;
                folderView.pager.isDragging = false;
                folderView.isOpen = false;
                // The folder icon that was tapped to open it is no longer the item under the
                // finger, so a later touch on empty space does not act on it.
                if (((app.dragdrop.PageController2) folderView.folderListener).homeLayout.touchedItem == sourceIcon) {
                    ((app.dragdrop.PageController2) folderView.folderListener).homeLayout.touchedItem = null;
                }
                ViewGroup parent = (ViewGroup) folderView.getParent();
                if (parent != null) {
                    parent.removeView(folderView);
                }
                // openFolder hid the edit buttons; edit mode goes on after the folder.
                if (home.statusMode == RingState.RING) {
                    AppUtils.animateScale(home.closeButton, true);
                    AppUtils.animateScale(home.doneButton, true);
                }
                return;
            }
            case 15:
                ((AppIconView) this.target).badge.setVisibility(8);
                return;
            case 16: {
                SearchOverlay overlay = (SearchOverlay) this.target;
                AppUtils.showKeyboard(overlay.getContext(), overlay.searchField);
                return;
            }
            default:
                return;
        }
    }
}

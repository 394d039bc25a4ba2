package com.google.android.gms.common.api.internal;

import android.view.ViewGroup;

import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.widget.editwidget.SearchPanel;

import app.itemview.AppIconView;
import app.search.SearchOverlay;
import com.dortanix.iphonelauncher.utils.AppUtils;
import app.itemview.FolderIconView;
import folder.FolderPageCallback;
import folder.FolderSwipeListener;
import folder.FolderView;

/**
 * The app's own end actions and delayed tasks, merged into one Runnable under a library package
 * name; kind picks the body and how target is cast.
 * 9: a finger left a folder page (FolderSwipeListener): a drag of more than half a page turns
 * the page, a shorter one slides the pages back.
 * 10: a folder popup has closed (folder.FolderView): the folder keeps the apps in the order its
 * pages show and the edited title, and the popup leaves the screen.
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
                AppIconView sourceIcon = folderView.sourceIcon;
                LauncherItem item = sourceIcon.getApps();
                if (item instanceof AppFolder) {
                    AppFolder appFolder = (AppFolder) item;
                    appFolder.apps.clear();
                    appFolder.apps.addAll(folderView.pager.getArrApp());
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
                folderView.isOpen = false;
                ViewGroup parent = (ViewGroup) folderView.getParent();
                if (parent != null) {
                    parent.removeView(folderView);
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

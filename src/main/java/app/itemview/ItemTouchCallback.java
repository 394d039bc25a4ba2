/*
 * Listener through which item views report clicks, opens, folder moves and folder closes to their
 * host. AppIconView calls onItemClicked, FolderIconView calls onIconOpen, and FolderAction calls
 * onFolderMoved and onFolderCloseAnimated.
 */
package app.itemview;

import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

public interface ItemTouchCallback {
    /**
     * Called from FolderIconView.onIconClick with the view's current item.
     */
    void onIconOpen(AppIconView appIconView, LauncherItem launcherItem);

    void onFolderAdded(FolderIconView folderIconView);

    void onAppDropped(WidgetItem widgetItem);

    void onFolderMoved(FolderIconView folderIconView);

    void onFolderClosed(FolderIconView folderIconView);

    void onItemClicked(AppIconView appIconView);

    void onEditModeChanged();

    void onPageChanged(int i);

    void onDragStarted(AppWidgetItemView appWidgetItemView);

    void onFolderFocused(FolderIconView folderIconView);

    /**
     * Called after the highlight has started shrinking.
     */
    void onFolderCloseAnimated(FolderIconView folderIconView);
}

/*
 * Click handler that passes the folder's appItem to its workspace's showPreviewAnimation with a
 * null first argument, reading both fields only when the click arrives.
 */
package app.folder;

import android.view.View;

public final class FolderRemoveListener implements View.OnClickListener {
    public final FolderView folder;

    public FolderRemoveListener(FolderView folder) {
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        FolderView folder = this.folder;
        folder.workspace.showPreviewAnimation(null, folder.appItem);
    }
}

/*
 * Click handler that forwards any tap to the folder's launchItem, whichever view was clicked.
 */
package app.folder;

import android.view.View;

public final class FolderActionListener implements View.OnClickListener {
    public final FolderView folder;

    public FolderActionListener(FolderView folder) {
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        folder.launchItem();
    }
}

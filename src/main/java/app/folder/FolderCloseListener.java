/*
 * Click handler that closes the folder with animateClose(false), so the origin view is also scaled
 * and moved back.
 */
package app.folder;

import android.view.View;

public final class FolderCloseListener implements View.OnClickListener {
    public final FolderView folder;

    public FolderCloseListener(FolderView folder) {
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        folder.animateClose(false);
    }
}

/*
 * Handles a long press on the folder view: in DEFAULT mode it asks the pager to switch to RING, in
 * any other mode it does nothing, and either way the press is reported consumed.
 */
package folder;

import android.view.View;

import app.dragdrop.RingState;

public final class FolderLongClickListener implements View.OnLongClickListener
{
    public final FolderView folderView;
    
    public FolderLongClickListener(final FolderView folderView) {
        super();
        this.folderView = folderView;
    }
    
    @Override
    public final boolean onLongClick(final View view) {
        if (folderView.mode == RingState.DEFAULT) {
            folderView.pager.switchMode(RingState.RING);
        }
        return true;
    }
}

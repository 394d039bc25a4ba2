/*
 * Animation end action that puts back the pivot FolderIconView.popIn saved, then calls
 * startAnimation if the folder is in the RING state.
 */
package app.itemview;

import app.dragdrop.RingState;

public final class PivotRestoreAction implements Runnable {
    public final FolderIconView folder;
    public final float pivotX;
    public final float pivotY;

    public PivotRestoreAction(FolderIconView folderIconView, float f, float f2) {
        this.folder = folderIconView;
        this.pivotX = f;
        this.pivotY = f2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FolderIconView folderIconView = this.folder;
        folderIconView.setPivotX(this.pivotX);
        folderIconView.setPivotY(this.pivotY);
        if (folderIconView.state == RingState.RING) {
            folderIconView.startAnimation();
        }
    }
}

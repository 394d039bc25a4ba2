/*
 * Runnable used as an end action for FolderIconView animations, with a code that picks the
 * follow-up step. Code 0 hides the highlight, 1 shrinks it and reports the folder close, 2 reports
 * a finished move, and any other code hides the count label.
 */
package app.itemview;

public final class FolderAction implements Runnable {
    public final int action;
    public final FolderIconView folder;

    public FolderAction(int i, FolderIconView folderIconView) {
        this.action = i;
        this.folder = folderIconView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Runs after hideHighlight has scaled the highlight to zero, so it vanishes
                // without a visible jump.
                this.folder.highlight.setVisibility(8);
                return;
            case 1:
                FolderIconView folderIconView = this.folder;
                // The highlight is shrunk first and the listener is told the close animation ended
                // right after.
                folderIconView.hideHighlight();
                folderIconView.touchListener.onFolderCloseAnimated(folderIconView);
                return;
            case 2:
                FolderIconView folderIconView2 = this.folder;
                // Posted by the folder branch of moveTo once its 300 ms translation ends.
                folderIconView2.touchListener.onFolderMoved(folderIconView2);
                return;
            default:
                // Reached by code 3 from updateCount after the count badge has shrunk to zero.
                this.folder.countLabel.setVisibility(8);
                return;
        }
    }
}

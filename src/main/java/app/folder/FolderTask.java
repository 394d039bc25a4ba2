/*
 * Runnable that runs one of two follow-up steps on a FolderView, chosen by action. Action 0 is the
 * end action of animateClose and detaches the view from the workspace layout. Any other value
 * restarts the three cards' tilt animations and, when animateOnShow is set, jumps to page 1 and
 * lays the folder out again.
 */
package app.folder;

import android.animation.AnimatorSet;

public final class FolderTask implements Runnable {
    public final int action;
    public final FolderView folder;

    public FolderTask(FolderView folder, int action) {
        this.action = action;
        this.folder = folder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                FolderView folder = this.folder;
                // Removal only happens while the view is still a child of that layout.
                if (folder.workspace.getRlAll().indexOfChild(folder) != -1) {
                    folder.workspace.getRlAll().removeView(folder);
                    return;
                }
                return;
            default:
                FolderView folder2 = this.folder;
                AnimatorSet animatorSet = folder2.cardLeft.tiltAnimator;
                // animateClose cancels these sets, so they are restarted here; a set that is
                // already started is left running as it is.
                if (!animatorSet.isStarted()) {
                    animatorSet.start();
                }
                AnimatorSet animatorSet2 = folder2.cardCenter.tiltAnimator;
                if (!animatorSet2.isStarted()) {
                    animatorSet2.start();
                }
                AnimatorSet animatorSet3 = folder2.cardRight.tiltAnimator;
                if (!animatorSet3.isStarted()) {
                    animatorSet3.start();
                }
                if (folder2.animateOnShow) {
                    folder2.currentPage = 1;
                    folder2.updateLayout(true);
                    return;
                }
                return;
        }
    }
}

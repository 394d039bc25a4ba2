package app.overlay;

/**
 * Runs when the long-press menu has closed. kind 1: the overlay leaves the screen and the home
 * screen drops the touched item and the blur (on page 0 the widget page comes back).
 */
public final class OverlayDismissTask implements Runnable {
    public final FolderOverlay overlay;
    public final int kind;

    public OverlayDismissTask(FolderOverlay folderOverlay, int kind) {
        this.overlay = folderOverlay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FolderOverlay overlay = this.overlay;
        if (overlay.listener != null) {
            overlay.listener.hideDragViews();
            if (overlay.index == 0) {
                overlay.listener.resetHomeOverlay();
            }
        }
    }
}

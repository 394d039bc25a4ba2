package folder;

import android.os.Handler;

import consent.ConsentRequestBuilder;

/**
 * State of a drag that goes on inside an open folder. reference holds the folder.FolderView.
 * state: 1 = the folder has just opened, 2 = dragged out of the card with closeTask pending, 3 =
 * prevPageTask pending, 4 = nextPageTask pending, 5 = moving inside the card. dropIndex is the
 * cell the dragged app was last put in, or -1.
 */
public final class FolderDragState {
    public final ConsentRequestBuilder reference;
    public final Handler handler;
    public final PageAnimTask closeTask;
    public final PageAnimTask prevPageTask;
    public final PageAnimTask nextPageTask;
    public int state;
    public int dropIndex = -1;

    public FolderDragState(ConsentRequestBuilder reference) {
        this.reference = reference;
        this.handler = new Handler();
        this.closeTask = new PageAnimTask(this, 0);
        this.prevPageTask = new PageAnimTask(this, 1);
        this.nextPageTask = new PageAnimTask(this, 2);
    }
}

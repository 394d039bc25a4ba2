package app.dragdrop;

/**
 * Receives a status value; the colour dialog's save button reports the picked colour through it,
 * with 0 for no choice.
 */
public interface StatusListener {
    void onUpdateStatus(int status);
}

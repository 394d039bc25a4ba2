package app.grid;

/**
 * End action that does nothing, for animations that need no follow-up.
 */
public enum NoOpRunnable implements Runnable {
    INSTANCE;

    @Override
    public void run() {
    }
}

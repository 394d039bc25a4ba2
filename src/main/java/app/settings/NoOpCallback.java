package app.settings;

/**
 * Shared instance added to the picker's listener list. a() changes no state.
 */
public final class NoOpCallback implements q1.c_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void a() {
        int next = SettingsDialog.DEFAULT_VALUE;
    }
}

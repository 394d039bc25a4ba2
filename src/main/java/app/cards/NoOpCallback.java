package app.cards;

import pickerview.SelectionListener;

/**
 * Selection callback that does nothing; it holds no state, so one shared instance is enough.
 */
public final class NoOpCallback implements SelectionListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onSelected() {
        int ignored = AppShortcutCard.NONE;
    }
}

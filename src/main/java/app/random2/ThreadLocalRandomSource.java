package app.random2;

import java.util.Random;

import app.util.NullChecks;

import app.util.ThreadLocalStorage;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    public final ThreadLocalStorage implStorage;

    /**
     * Each thread gets its own Random from the storage; a null value fails the check instead of
     * being returned.
     */
    @Override
    public final Random getRandom() {
        Object value = this.implStorage.get();
        NullChecks.checkNotNull(value, "implStorage.get()");
        return (Random)value;
    }

    public ThreadLocalRandomSource() {
        this.implStorage = new ThreadLocalStorage(12);
    }
}

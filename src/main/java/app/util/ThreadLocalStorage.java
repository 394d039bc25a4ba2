package app.util;

import java.util.Random;

/**
 * Per-thread storage whose first read on each thread creates that thread's value. The random
 * source's kind (12) holds a java.util.Random, so no generator is shared between threads.
 */
public final class ThreadLocalStorage extends ThreadLocal {
    public final int kind;

    public ThreadLocalStorage(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}

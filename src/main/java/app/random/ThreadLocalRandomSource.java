package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import y4.i_2;

public final class ThreadLocalRandomSource extends z4.a {

    /**
     * Returns the calling thread's own generator; none is shared between threads.
     */
    @Override
    public final Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        i_2.d(current, "current()");
        return current;
    }
}

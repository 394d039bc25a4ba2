/*
 * Supplies threads for a pool, with each new thread being a PriorityThread that runs the given
 * runnable.
 */
package app.threads;

import app.util.PriorityThread;

import java.util.concurrent.ThreadFactory;

public final class DefaultThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}

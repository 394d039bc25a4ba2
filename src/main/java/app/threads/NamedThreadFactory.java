/*
 * Names threads made by a DefaultThreadFactory. Each runnable is first wrapped in a
 * DispatchRunnable that also receives this factory, and the resulting thread is named
 * glide-<name>-thread-<n>.
 */
package app.threads;

import app.dispatch.DispatchRunnable;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement starts the numbering at 0 and keeps it unique under concurrent calls; for
     * example, the name disk gives glide-disk-thread-0, then glide-disk-thread-1.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final ThreadFactory delegate;
    public final String name;
    public final GlideExecutor.UncaughtThrowableStrategy strategy;
    public final boolean daemon;

    public NamedThreadFactory(DefaultThreadFactory delegate, String name, boolean daemon) {
        // The strategy is fixed to DEFAULT; the constructor takes no choice.
        GlideExecutor.UncaughtThrowableStrategy strategy = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;
        this.delegate = delegate;
        this.name = name;
        this.strategy = strategy;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, runnable, 12, false);
        Thread newThread = this.delegate.newThread(dispatchRunnable);
        newThread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}

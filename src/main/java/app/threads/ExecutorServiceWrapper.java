/*
 * Forwards every ExecutorService call unchanged to the ThreadPoolExecutor given at construction.
 * Tasks, shutdown state and termination therefore all belong to that pool, and an instance keeps
 * nothing but the delegate.
 */
package app.threads;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService {
    /**
     * Static and volatile, so one value is shared by every wrapper and each read sees the latest
     * write from any thread.
     */
    public static volatile int runningTasks;
    /**
     * Ten seconds expressed as 10000 milliseconds.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);

    public final ExecutorService delegate;

    /**
     * Only the pool's ExecutorService interface is used afterwards.
     */
    public ExecutorServiceWrapper(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long j2, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j2, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks that never started, per the ExecutorService contract.
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        // Reports the pool's own description, so logs show its state and counts.
        return this.delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long j2, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j2, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j2, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j2, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}

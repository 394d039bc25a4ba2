/*
 * Lets Executor callers run tasks on an Android Handler by posting each runnable to it, with kind
 * choosing how the handler is reached. Kind 0 reads the handler field of an AttributeHolder and
 * ignores the post result. Any other kind treats target as the Handler itself and checks the
 * result.
 */
package executors;

import app.lookup.key.AttributeHolder;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public HandlerExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) ((AttributeHolder) this.target).handler).post(runnable);
                return;
            default:
                // A null task is rejected before it can reach the handler.
                if (runnable == null) {
                    throw new NullPointerException();
                }
                Handler handler = (Handler) this.target;
                // post returns false when the handler's looper is quitting; that case surfaces as
                // a rejection.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
        }
    }
}

// Stand-in for a Google Mobile Ads internal (zzgcj): the value of a future that is already done
// (zzp), waiting through interrupts; a failed future throws its ExecutionException.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class zzgcj {

    private zzgcj() {
    }

    public static Object zzp(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

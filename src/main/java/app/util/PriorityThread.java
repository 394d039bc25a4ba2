/*
 * A thread whose constructor fixes its behaviour. The Runnable constructor runs the runnable at an
 * adjusted priority. The group-and-name constructor lowers its own priority and blocks until
 * interrupted.
 */
package app.util;

import android.os.Process;

public final class PriorityThread extends Thread {
    /**
     * Set by the constructor: 0 parks the thread, 1 runs the given runnable.
     */
    public final int mode;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 1;
    }

    public PriorityThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.mode = 0;
    }

    /**
     * The loop re-waits after any notify or spurious wakeup; only an interrupt ends the thread.
     */
    private final void parkThread() {
        Process.setThreadPriority(19);
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException interruptedException) {
                    return;
                }
            }
        }
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                parkThread();
                return;
            case 1:
                // Set inside run so the priority applies to this new thread, not to the thread
                // that called start().
                Process.setThreadPriority(9);
                super.run();
                return;
        }
    }
}

/*
 * Deletes one file when run; PhotoPickerView starts it on a new Thread, so the disk work runs off
 * the calling thread.
 */
package app.storage;

import java.io.File;

// Every mode deletes the file at the given path.
public final class FileDeleter implements Runnable {
    /**
     * Selects a branch in run; any value outside 0 to 5, including negatives, reaches default,
     * which deletes the same way.
     */
    public final int mode;
    public final String path;

    /**
     * Arguments come as path then mode, the opposite of the field order.
     */
    public FileDeleter(String path, int mode) {
        this.mode = mode;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                File file = new File(this.path);
                // The existence check makes a second run on the same path do nothing, and delete's
                // boolean result is dropped, so run gives no sign of success or failure.
                if (file.exists()) {
                    file.delete();
                }

                return;
            }
            case 1: {
                File file = new File(this.path);
                if (file.exists()) {
                    file.delete();
                }

                return;
            }
            case 2: {
                File file = new File(this.path);
                if (file.exists()) {
                    file.delete();
                }

                return;
            }
            case 3: {
                File file = new File(this.path);
                if (file.exists()) {
                    file.delete();
                }

                return;
            }
            case 4: {
                File file = new File(this.path);
                if (file.exists()) {
                    file.delete();
                }

                return;
            }
            case 5: {
                File file = new File(this.path);
                if (file.exists()) {
                    file.delete();
                }

                return;
            }
            default: {
                File file = new File(this.path);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}

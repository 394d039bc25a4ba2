/*
 * Holds a single mutable Cursor reference that is null until set, so several callers can share one
 * cursor slot.
 */
package app.util;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}

/*
 * No-argument callback type that DragController keeps in its callback field.
 */
package app.launcher.ui2;

public interface DragEndCallback {
    void onDragEnd();
}

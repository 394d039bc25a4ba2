/*
 * A single callback that the row click listeners invoke when a row button is tapped.
 */
package app.launcher.view;

public interface ItemActionListener {
    void onAction();
}

/*
 * Receives add and remove requests for a tile by adapter position.
 */
package app.launcher.ui;

public interface ItemActionListener
{
    void onAdd(final int position);
    
    void onRemove(final int position);
}

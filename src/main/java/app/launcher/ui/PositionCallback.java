/*
 * Receives the adapter position of a tapped preview.
 */
package app.launcher.ui;

public interface PositionCallback
{
    void onSelect(final int position);
}

package app.grid;

/**
 * Told by the widget page when a page is selected and how far a drag away from it has gone.
 */
public interface PageListener {
    void onPageSelected(int index);

    void onScrollProgress(float progress);
}

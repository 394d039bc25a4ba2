package app.ui.holder;

/**
 * The page that owns an app list with per-row actions (the icon-change page). The row listeners
 * cast it back to that page.
 */
public interface PageHost {
}

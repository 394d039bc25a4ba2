package recycler;

/**
 * The page that owns an app list of AppTileView rows (ItemAdapter type 6). A row's action icon
 * casts it back to that page.
 */
public interface AppListListener {
}

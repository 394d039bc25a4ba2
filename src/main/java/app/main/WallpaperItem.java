/*
 * Holds one wallpaper entry: the full image address and its thumbnail address.
 */
package app.main;

public final class WallpaperItem {
    public String url;
    public String thumbUrl;
}

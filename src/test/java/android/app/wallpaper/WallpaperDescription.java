package android.app.wallpaper;

/**
 * Robolectric 4.18's WallpaperManager shadow names this API 36 class in its methods, and the SDK 35
 * jar lacks it, so WallpaperManager could not even load; this empty class lets it load.
 */
public final class WallpaperDescription {
}

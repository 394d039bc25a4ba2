package app.main;

/**
 * The screen that hosts WallpaperAdapter. The adapter keeps it as its activity and casts it back
 * to WallpaperActivity when a cell is tapped.
 */
public interface WallpaperSelectListener {
}

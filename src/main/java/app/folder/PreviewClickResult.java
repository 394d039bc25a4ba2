package app.folder;

/**
 * Receiver of the widget list's taps: the built-in preview cards and the rows of apps that offer
 * widgets. The widget popup's AppListController is the one implementation; the listeners cast
 * back to it.
 */
public interface PreviewClickResult {
}

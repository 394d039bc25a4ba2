package app.drawer;

/**
 * Told by the icon-style popup (AppBannerView) what happened to it: the drawer page that opened it
 * (AppDrawerPage), which hides the popup and applies the picked style.
 */
public interface BannerListener {
}

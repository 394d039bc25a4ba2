package app.ui.holder;

/**
 * The source of the icon-style grid's adapter: the popup (AppBannerView) that holds the drawer
 * page to which a picked style goes.
 */
public interface PickResultHolder {
}

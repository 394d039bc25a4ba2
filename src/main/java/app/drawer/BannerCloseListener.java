/*
 * Click handler that hides the banner through its stored listener, which must be an AppDrawerPage
 * or the cast fails.
 */
package app.drawer;

import android.view.View;

public final class BannerCloseListener implements View.OnClickListener {
    public final AppBannerView banner;
    public BannerCloseListener(AppBannerView banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View view)
    {
        ((AppDrawerPage)banner.listener).hideBanner();
    }
}

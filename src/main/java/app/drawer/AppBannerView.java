/*
 * A relative-layout banner that stores one BannerListener, given through setPickIconResult;
 * BannerCloseListener later casts that listener to AppDrawerPage to hide the banner.
 */
package app.drawer;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ui.holder.PickResultHolder;

public final class AppBannerView extends RelativeLayout implements PickResultHolder {
    public static final int STATE_DEFAULT = 0;
    public BannerListener listener;

    public void setPickIconResult(BannerListener listener)
    {
        this.listener = listener;
    }

   public AppBannerView(Context container) {
      super(container);
   }
}

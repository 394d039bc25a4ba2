package app.drawer;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Second button of the icon chooser card: the icon comes from a picture instead of a tile. The
 * card closes and the gallery opens; MainActivity crops the result (request code 3) and the page
 * applies it.
 */
public final class PopupConfirmClickListener implements View.OnClickListener {
    public final AppBannerView banner;

    public PopupConfirmClickListener(AppBannerView banner) {
        this.banner = banner;
    }

    /**
     * Assumes the banner's listener is an AppDrawerPage hosted by an Activity.
     */
    @Override
    public final void onClick(View view) {
        AppDrawerPage page = (AppDrawerPage) banner.listener;
        page.hideBanner();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) page.getContext()).startActivityForResult(intent, 3);
    }
}

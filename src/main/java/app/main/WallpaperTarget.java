package app.main;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.receiver.BaseActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;

/**
 * Glide target that passes a loaded wallpaper to WallpaperActivity, where type chooses how success
 * and failure are handled. On success, both types store the drawable as the selected one and put
 * it in the preview. Both also hide the loading indicator and show the overlay; type 0 hides the
 * indicator first, while other types show the overlay first. On failure, type 0 only hides the
 * indicator, and other types also toast about the internet connection.
 */
public final class WallpaperTarget extends CustomTarget<Drawable> {
    public final WallpaperActivity activity;
    public final int type;

    public WallpaperTarget(WallpaperActivity activity, int type) {
        super();
        this.type = type;
        // Both branches assign the same activity; a final field needs an assignment on every path.
        switch (type) {
            case 1:
                this.activity = activity;
                break;
            case 0:
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onResourceReady(Drawable drawable2, Transition<? super Drawable> transition) {
        switch (type) {
            case 0:
                final Drawable resource = (Drawable) drawable2;
                activity.selectedDrawable = resource;
                activity.previewImage.setImageDrawable(resource);
                activity.setLoadingVisible(false);
                activity.showOverlay(activity);
                break;
            default:
                final Drawable resource2 = (Drawable) drawable2;
                activity.selectedDrawable = resource2;
                activity.previewImage.setImageDrawable(resource2);
                activity.showOverlay(activity);
                activity.setLoadingVisible(false);
                break;
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        switch (type) {
            case 0:
                activity.setLoadingVisible(false);
                break;
            default:
                // The activity is used as a BaseActivity both to show the toast and to hide the
                // loading indicator.
                Toast.makeText(((BaseActivity) activity), "Please check internet connection.", Toast.LENGTH_LONG).show();
                ((BaseActivity) activity).setLoadingVisible(false);
                break;
        }
    }

    /**
     * The preview and selectedDrawable keep the loaded drawable until the next pick replaces it.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}

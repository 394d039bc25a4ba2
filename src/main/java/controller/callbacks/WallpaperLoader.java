package controller.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.TaskRunnable;
import app.dragdrop.HomeLayout;
import app.launcher.misc.PermissionResponseListener;
import com.bumptech.glide.e_2;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

/**
 * One Runnable for the wallpaper steps; kind decides how target and payload are cast. 2 hides the
 * wallpaper screen's overlay once its fade has ended. 8 (HomeLayout, Bitmap) and 9
 * (PermissionResponseListener of a HomeLayout, Drawable) run on a worker thread: they keep a
 * blurred copy of the home wallpaper and hand it to the dock on the UI thread, which is kind 0.
 */
public final class WallpaperLoader implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public WallpaperLoader(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HomeLayout layout = (HomeLayout) this.target;
                layout.bottomBar.setWallpaper((Bitmap) this.payload);
                return;
            }
            case 2: {
                WallpaperActivity activity = (WallpaperActivity) this.target;
                // The overlay has faded to alpha 0; it leaves the layout and the crop button shows
                // again.
                ((ConstraintLayout) this.payload).setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                HomeLayout layout = (HomeLayout) ((PermissionResponseListener) this.target).target;
                // The drawable is turned into a bitmap first; the rest is the same as kind 8.
                new WallpaperLoader(8, layout, e_2.h((Drawable) this.payload)).run();
                return;
            }
            default: {
                HomeLayout layout = (HomeLayout) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                // A copy at 1/8 of the size is blurred with radius 10, as for the overlay blur.
                Bitmap blurred = LauncherUtils.blurBitmap(bitmap, 0.125f, 10);
                layout.wallpaperBitmap = blurred;
                layout.post(new WallpaperLoader(0, layout, blurred));
                // The folder icons on the pages take their tint from the new wallpaper.
                layout.post(new TaskRunnable(layout, 15));
                return;
            }
        }
    }
}

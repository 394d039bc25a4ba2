/*
 * Runnable that carries one of three actions for WallpaperActivity, chosen by the int given to the
 * constructor. Action 0 builds a bitmap from the activity's selected drawable and sets it as the
 * system wallpaper. Action 1 records the current time under change_wallpaper and hides the loading
 * state. Any other value hides the overlay layout.
 */
package app.main;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.e_2;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;

public final class WallpaperTask implements Runnable {

    /**
     * 0 or 1 picks a case; any other value behaves like 2.
     */
    public final int action;
    public final WallpaperActivity activity;

    public WallpaperTask(WallpaperActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        WallpaperActivity activity = this.activity;
        switch (action) {
            case 0:
                Drawable drawable = activity.selectedDrawable;
                try {
                    Bitmap bitmap = e_2.h(drawable);
                    // The mutable copy goes to e_2.q with the activity, while the bitmap itself is
                    // what setBitmap receives.
                    Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                    e_2.q(copy, activity);
                    WallpaperManager instance = WallpaperManager.getInstance(activity.getApplicationContext());
                    instance.setBitmap(bitmap);
                    // Action 2 falls through to default and hides the overlay on the UI thread. If
                    // anything above throws, it is posted from the catch block instead.
                    activity.runOnUiThread(new WallpaperTask(activity, 2));
                } catch (Throwable e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new WallpaperTask(activity, 2));
                }
                return;
            case 1:
                int i = WallpaperActivity.ZERO_DEFAULT;
                // Mode 0 is MODE_PRIVATE; apply writes in the background, so the time may reach
                // disk after the loading view is hidden.
                SharedPreferences sp = activity.getSharedPreferences("sharedpreferences", 0);
                sp.edit().putLong("change_wallpaper", System.currentTimeMillis()).apply();
                activity.setLoadingVisible(false);
                return;
            default:
                activity.hideLayoutAnimated(activity.overlayLayout);
        }
    }

}

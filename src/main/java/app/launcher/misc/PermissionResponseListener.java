/*
 * Handles Dexter single-permission responses for several screens, choosing the reaction by mode
 * and casting target to the object that screen needs. Mode 0 serves MainFinishCallback and
 * finishes its activity on denial. Mode 1 resumes a settings button's action on grant. Mode 2
 * loads the device wallpaper into a HomeLayout, or shows a bundled image on denial. Any other mode
 * calls refreshPermission(false) on a ContactSearchLayout for both outcomes. Every mode continues
 * the request when a rationale is due, without showing one.
 */
package app.launcher.misc;

import controller.callbacks.WallpaperLoader;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.main.SettingsMenuView;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;

import app.dragdrop.HomeLayout;

import search.ContactSearchLayout;

import androidx.core.content.ContextCompat;

public final class PermissionResponseListener implements PermissionListener {

    /**
     * Must match mode: a MainFinishCallback, SettingsMenuView, HomeLayout or ContactSearchLayout;
     * a mismatch throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public PermissionResponseListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(
            PermissionRequest permissionRequest,
            PermissionToken permissionToken
    ) {
        switch (this.mode) {
            default: {
                // Continuing the token lets the request go on to the system prompt instead of
                // being cancelled.
                permissionToken.continuePermissionRequest();
            }
        }
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        switch (this.mode) {
            case 0: {
                ((MainFinishCallback) this.target).activity.finish();
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                HomeLayout homeLayout = (HomeLayout) this.target;
                homeLayout.wallpaperView.setVisibility(View.VISIBLE);
                // On denial, the same bundled drawable id goes to both the wallpaper view and the
                // bottom bar.
                homeLayout.wallpaperView.setImageResource(2131231132);
                homeLayout.bottomBar.setImageRes(2131231132);
                break;
            }
            default: {
                ((ContactSearchLayout) this.target).refreshPermission(false);
                break;
            }
        }
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                SettingsMenuView view = (SettingsMenuView) this.target;
                // lastClickedId records which settings button started the request; ids other than
                // the two below do nothing.
                int lastClickedId = view.lastClickedId;
                // The button that asked for the permission goes on with its action. If
                // requestStoragePermission returns false, LayoutSwitcher mode 0, which fades in the
                // drawer page, is handed to showInterstitial.
                if (lastClickedId == R.id.btn_video_auto) {
                    MainActivityCallback callback = (MainActivityCallback) view.settingResult;
                    MainActivity activity = callback.activity;
                    if (!activity.requestStoragePermission()) {
                        MainActivity.showInterstitial(activity, new LayoutSwitcher(callback, 0));
                    }
                    break;
                } else if (lastClickedId == R.id.btn_image_auto) {
                    ((MainActivityCallback) view.settingResult).showInterstitialThen(new Intent(view.getContext(), WallpaperActivity.class));
                }
                break;
            }
            case 2: {
                HomeLayout layout = (HomeLayout) this.target;
                try {
                    Drawable drawable = null;
                    try {
                        // Reading the system wallpaper may throw; in that case the inner catch
                        // tries the bundled drawable instead.
                        WallpaperManager instance = WallpaperManager.getInstance(layout.getContext());
                        drawable = instance.getDrawable();
                    } catch (Exception e) {
                        // Fall back to the bundled background when the wallpaper can't be read.
                        try {
                            drawable = ContextCompat.getDrawable(layout.getContext(), 2131231132);
                        } catch (Exception e2) {
                            // If even the bundled drawable cannot be loaded, the method returns
                            // and both views keep their current state.
                            return;
                        }
                    }
                    if (drawable != null) {
                        layout.wallpaperView.setVisibility(View.VISIBLE);
                        layout.wallpaperView.setImageDrawable(drawable);
                        // The view shows the drawable at once; further work with the same drawable
                        // runs on a new background thread through WallpaperLoader mode 9.
                        new Thread(new WallpaperLoader(9, this, drawable)).start();
                    } else {
                        // A null drawable hides the wallpaper view and passes null to the bottom
                        // bar.
                        layout.bottomBar.applyDrawable((Drawable) null);
                        layout.wallpaperView.setVisibility(View.GONE);
                    }
                } catch (Exception unused) {
                    // Any other failure while applying the drawable is swallowed, and the method
                    // ends there.
                    return;
                }
                break;
            }
            default: {
                ((ContactSearchLayout) this.target).refreshPermission(false);
                break;
            }
        }
    }
}

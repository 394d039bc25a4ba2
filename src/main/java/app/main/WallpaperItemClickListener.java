/*
 * Acts on a tap in the wallpaper grid, using the same position layout as the adapter. Position 0
 * opens an image chooser. Position 1 loads the built-in full wallpaper, and position 2 or above
 * loads the full-size url of activity.images[position - 2]. Both loads show the loading indicator,
 * resize to the screen's pixel size and deliver to a type-0 WallpaperTarget, which shows the
 * result and hides the indicator again.
 */
package app.main;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;

import java.util.ArrayList;

public final class WallpaperItemClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int position;

    public WallpaperItemClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        WallpaperAdapter wallpaperAdapter = this.adapter;
        // The adapter's listener must be a WallpaperActivity, or this cast throws.
        WallpaperActivity activity = (WallpaperActivity) wallpaperAdapter.activity;
        DisplayMetrics displayMetrics = wallpaperAdapter.metrics;
        int i = this.position;
        if (i >= 2) {
            ArrayList arrayList = activity.images;
            // With an empty image list, a tap on a downloaded slot does nothing.
            if (!arrayList.isEmpty()) {
                activity.setLoadingVisible(true);
                // Overriding to widthPixels × heightPixels makes Glide decode at screen size, for
                // example 1080 × 2340, not the source's full resolution.
                RequestBuilder load = Glide.with(activity).load(((WallpaperItem) arrayList.get(i - 2)).url).apply(new RequestOptions().override(displayMetrics.widthPixels, displayMetrics.heightPixels));
                load.into(new WallpaperTarget(activity, 0));
                return;
            }
            return;
        }
        if (i != 0) {
            if (i != 1) {
                return;
            }
            activity.setLoadingVisible(true);
            RequestBuilder load2 = Glide.with(activity).load(R.drawable.wall_6).apply(new RequestOptions().override(displayMetrics.widthPixels, displayMetrics.heightPixels));
            load2.into(new WallpaperTarget(activity, 0));
            return;
        }
        try {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            // The gallery PICK intent is added as an extra initial option, so the chooser offers
            // it next to the GET_CONTENT handlers.
            Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent2.setType("image/*");
            Intent createChooser = Intent.createChooser(intent, "Select Image");
            createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{intent2});
            // Request code 5 marks this request when the result returns to the activity.
            activity.startActivityForResult(createChooser, 5);
        } catch (Exception e) {
            // Failures are logged with the exception class name as the tag, and the tap then does
            // nothing more.
            Log.e(e.getClass().getName(), e.getMessage(), e);
        }
    }
}

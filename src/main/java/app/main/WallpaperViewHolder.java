/*
 * Holds one wallpaper grid row; imageView stays null until the adapter's onCreateViewHolder fills
 * it.
 */
package app.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
    }
}

package app.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.q0;

public final class WallpaperViewHolder extends q0 {

    /**
     * Stays null until WallpaperAdapter.onCreateViewHolder looks it up.
     */
    public ImageView imageView;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Feeds the wallpaper picker grid, with two fixed tiles followed by one tile per downloaded
 * wallpaper entry. Position 0 is the add-photo tile and position 1 is a built-in wallpaper.
 * Position i ≥ 2 maps to items[i - 2]. Each bound row gets a click listener that carries its
 * position, so the click handler must use the same offset.
 */
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanix.iphonelauncher.R;

import java.io.File;
import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public WallpaperSelectListener activity;
    public ArrayList items;
    public Context context;
    public DisplayMetrics metrics;
    public LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        ArrayList wallpapers = this.items;
        // The two fixed tiles are always counted: 3 items give 5 rows, and an empty list still
        // gives 2.
        return (wallpapers.isEmpty() ? 0 : wallpapers.size()) + 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int i) {
        WallpaperViewHolder holder = (WallpaperViewHolder) holder2;
        if (i >= 2) {
            // A cached copy is looked for at Wallpaper/<index>.png on external storage, and the
            // folder is created if it is missing.
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/Wallpaper");
            if (!file.exists()) {
                file.mkdirs();
            }
            // Position 4 checks for 2.png; if that file does not exist, Glide loads thumbUrl of
            // items[2] instead.
            File file2 = new File(file, (i - 2) + ".png");
            Object obj = file2;
            ArrayList wallpapers = this.items;
            boolean isEmpty = wallpapers.isEmpty();
            Context context = this.context;
            if (!isEmpty) {
                boolean exists = file2.exists();
                int i2 = i - 2;
                if (!exists) {
                    obj = ((WallpaperItem) wallpapers.get(i2)).thumbUrl;
                }
                Glide.with(context).as(Drawable.class).load(obj).into(holder.imageView);
            } else if (file2.exists()) {
                Glide.with(context).as(Drawable.class).load(obj).into(holder.imageView);
            } else {
                holder.imageView.setImageDrawable(null);
            }
        } else if (i == 0) {
            holder.imageView.setImageResource(R.drawable.add_photo);
        } else if (i == 1) {
            holder.imageView.setImageResource(R.drawable.wall_6_small);
        }
        // The listener is set again on every bind because holders are recycled across positions.
        holder.itemView.setOnClickListener(new WallpaperItemClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WallpaperViewHolder holder = new WallpaperViewHolder(this.inflater.inflate(R.layout.item_wallpaper, parent, false));
        // imageView is set only here, so a holder must be created through this method before it is
        // bound.
        holder.imageView = holder.itemView.findViewById(R.id.imageView);
        return holder;
    }

}

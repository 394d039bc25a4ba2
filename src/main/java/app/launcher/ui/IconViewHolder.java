/*
 * Holds one square icon cell. Each cell is sized so that five cells fill the screen width. Taps on
 * the icon go to DirectoryClickListener.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final ItemAdapter adapter;
    public final ImageView icon;

    public IconViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.icon = (ImageView) itemView.findViewById(2131362146);
        int dimension = (int) itemView.getResources().getDimension(2131165817);
        // The square's side is a fifth of the screen width minus a margin on each side. At 1080 px
        // with a dimension of 8, the side is 216 - 16 = 200, and the margins bring the cell back
        // to 216.
        int screenWidth = itemView.getResources().getDisplayMetrics().widthPixels / 5 - (dimension * 2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams2.setMargins(dimension, dimension, dimension, dimension);
        ((CardView) itemView.findViewById(2131362001)).setLayoutParams(layoutParams2);
        // Only the icon is clickable, not the whole item view.
        this.icon.setOnClickListener(new DirectoryClickListener(this));
    }
}

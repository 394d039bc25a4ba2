/*
 * Builds an icon tile for a recycler row. It sizes the card from the screen width and a dimension
 * resource, pads the icon, and sends icon taps to an ActionClickListener bound to this holder.
 */
package app.launcher.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class AppIconHolder extends RecyclerView.ViewHolder
{
    public final ItemAdapter adapter;
    public final ImageView icon;
    
    public AppIconHolder(final ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        final int dimension = (int)itemView.getResources().getDimension(2131165818);
        // The doubled dimension is both the size cut and the icon padding. For example, width 1080
        // and dimension 8 give a 164-pixel card plus 8 of margin on each side, 180 in all, which
        // is one sixth of the width.
        final int n = dimension * 2;
        // Six tiles per screen width, each reduced by its margins
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemView.getResources().getDisplayMetrics().widthPixels / 6 - n, itemView.getResources().getDisplayMetrics().widthPixels / 6 - n);
        layoutParams.setMargins(dimension, dimension, dimension, dimension);
        final CardView cardView = (CardView)itemView.findViewById(2131362001);
        cardView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        cardView.setCardBackgroundColor(Color.parseColor("#757575"));
        // From here on, itemView names the icon, so the padding and click listener below apply to
        // the icon and not to the row view.
        itemView = (View)(this.icon = (ImageView)itemView.findViewById(2131362522));
        itemView.setPadding(n, n, n, n);
        itemView.setOnClickListener((View.OnClickListener)new ActionClickListener(this));
    }
}

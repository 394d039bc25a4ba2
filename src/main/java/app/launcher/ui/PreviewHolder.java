/*
 * Holds one full-width preview image whose height follows the adapter's style, and routes its taps
 * through a PreviewClickListener.
 */
package app.launcher.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewHolder extends RecyclerView.ViewHolder
{
    public final WidgetAdapter adapter;
    public final ImageView icon;
    
    public PreviewHolder(final WidgetAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.icon = (ImageView)itemView.findViewById(2131362147);
        final int dimension = (int)itemView.getResources().getDimension(2131165185);
        // Style 2 scales half the usable width by 512/1107; other styles take a third of it
        int height;
        if (adapter.style == 2) {
            // Dividing by 2 before the multiply truncates early. For example, width 1080 and
            // dimension 16 give 1016/2 = 508, then 508*512/1107 = 234 pixels.
            height = (itemView.getResources().getDisplayMetrics().widthPixels - dimension * 4) / 2 * 512 / 1107;
        }
        else {
            // For example, width 1080 and dimension 16 give (1080-96)/3 = 328 pixels.
            height = (itemView.getResources().getDisplayMetrics().widthPixels - dimension * 6) / 3;
        }
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, height);
        // The bottom margin is zero, so consecutive previews are separated by one margin, not two.
        layoutParams.setMargins(dimension, dimension, dimension, 0);
        this.icon.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        this.icon.setOnClickListener((View.OnClickListener)new PreviewClickListener(this));
    }
}

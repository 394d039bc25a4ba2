/*
 * Holds one ColorAdapter tile: it sizes the tile square and attaches an ItemClickListener to the
 * icon, keeping the adapter that the listener uses to reach the lists and callback.
 */
package app.launcher.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.R;

public final class IconViewHolder2 extends RecyclerView.ViewHolder {
    public final ColorAdapter adapter;
    public final ImageView icon;

    public IconViewHolder2(ColorAdapter colorAdapter, View view) {
        super(view);
        this.adapter = colorAdapter;

        int margin = (int) view.getResources().getDimension(R.dimen.commom_margin_2);
        // Fits five tiles per row, each with the margin on all four sides. Example: 1080 px wide
        // with a 12 px margin gives 216 - 24 = 192 px, plus 24 px of margins.
        int scalDefaultHeight = (int) (view.getResources().getDisplayMetrics().widthPixels / 5) - (margin * 2);
        ViewGroup.MarginLayoutParams margins = new LinearLayout.LayoutParams(scalDefaultHeight, scalDefaultHeight);
        margins.setMargins(margin, margin, margin, margin);
        view.findViewById(R.id.view).setLayoutParams(margins);

        ImageView im = view.findViewById(R.id.icon);
        im.setOnClickListener(new ItemClickListener(this, view));
        this.icon = im;
    }
}

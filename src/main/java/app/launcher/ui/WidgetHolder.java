/*
 * Builds a widget tile in code. A square root sized from the screen width holds a rounded CardView
 * with the icon and, as a separate child, a small badge. Icon taps become add requests and badge
 * taps become remove requests, both sent through the adapter's source.
 */
package app.launcher.ui;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class WidgetHolder extends RecyclerView.ViewHolder
{
    public final ItemAdapter adapter;
    public final ImageView icon;
    
    public WidgetHolder(final ItemAdapter adapter, final RelativeLayout relativeLayout) {
        super((View)relativeLayout);
        this.adapter = adapter;
        final int n = relativeLayout.getResources().getDisplayMetrics().widthPixels / 25;
        final int n2 = relativeLayout.getResources().getDisplayMetrics().widthPixels * 4 / 25;
        // The root side is 6/25 of the screen width. For example, width 1000 gives n = 40, n2 =
        // 160 and a 240-pixel square.
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(n2 + n * 2, n2 + n * 2));
        final RelativeLayout relativeLayout2 = new RelativeLayout(relativeLayout.getContext());
        relativeLayout.addView((View)relativeLayout2, -1, -1);
        final CardView cardView = new CardView(relativeLayout.getContext(), (AttributeSet)null);
        cardView.setCardElevation((float)(relativeLayout.getResources().getDisplayMetrics().widthPixels / 100));
        // The corner radius is 42/180 of the card side, about 37.3 for a 160-pixel card; the
        // elevation is width/100, so 10 for width 1000.
        cardView.setRadius(n2 * 42.0f / 180.0f);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(n2, n2);
        layoutParams.setMargins(n, n, n, n);
        relativeLayout2.addView((View)cardView, (ViewGroup.LayoutParams)layoutParams);
        cardView.addView((View)(this.icon = new ImageView(relativeLayout.getContext())), -1, -1);
        // Small badge aligned to the end corner of the tile
        final ImageView imageView = new ImageView(relativeLayout.getContext());
        imageView.setImageResource(2131231054);
        imageView.setBackgroundResource(2131231041);
        // The badge side is 1.5n and its margin n/3, so 60 and 13 pixels for width 1000.
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(n * 3 / 2, n * 3 / 2);
        final int n3 = n / 3;
        layoutParams2.setMargins(n3, n3, n3, n3);
        layoutParams2.addRule(21);
        // The badge is a child of the root, not of the card, so it is placed against the root's
        // edges.
        relativeLayout.addView((View)imageView, (ViewGroup.LayoutParams)layoutParams2);
        imageView.setOnClickListener((View.OnClickListener)new RemoveClickListener(this));
        this.icon.setOnClickListener((View.OnClickListener)new AddClickListener(this));
    }
}

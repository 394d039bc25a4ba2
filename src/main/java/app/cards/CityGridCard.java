/*
 * Edit card for a photo slideshow item. setViewWidget copies the item's photos into the cities
 * list and refreshes the adapter, and a two-row horizontal grid shows them. applyChanges writes
 * the list back with setPhotos and asks the ImageItemView to redraw. A back button in the header
 * row and a hint between the header and the grid complete the layout.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionListener;
import app.launcher.ui.ItemAdapter;
import app.itemview.CardItemView;
import app.itemview.ImageItemView;
import app.theme.PhotoSlideshow;
import com.dortanix.iphonelauncher.custom.TextM;

import java.util.ArrayList;

public final class CityGridCard extends BaseCard {
    public final RecyclerView cityList;
    /**
     * Shared with the adapter, so the grid learns of new entries only when they are added here and
     * notifyDataSetChanged is called.
     */
    public final ArrayList cities = new ArrayList<>();
    public final ItemAdapter adapter;

    public CityGridCard(Context context) {
        super(context);
        // -1 and -16777216 are opaque white and opaque black as ARGB ints.
        this.setCardBackgroundColor(-1);
        titleView.setTextColor(-16777216);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int padding = screenWidth / 50;
        ImageView backBtn = new ImageView(context);
        backBtn.setOnClickListener(new NavigateClickListener(this));
        backBtn.setImageResource(2131231032);
        backBtn.setBackgroundResource(2131231208);
        backBtn.setPadding(padding, padding, padding, padding);
        int btnSize = (int) ((float) screenWidth * 7.7F / 100.0F);
        row.addView(backBtn, btnSize, btnSize);
        int margin = (int) ((float) screenWidth * 3.7F / 100.0F);
        this.cityList = new RecyclerView(context);
        this.cityList.setHasFixedSize(true);
        this.cityList.setId(0x14C);
        // 48% of the screen width, 518 px on a 1080 px screen; the height is fixed, which matches
        // setHasFixedSize.
        int listHeight = screenWidth * 48 / 100;
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, listHeight);
        listParams.setMargins(margin, 0, margin, margin);
        listParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(this.cityList, listParams);
        ActionListener listener = new ActionListener(this, 13);
        this.adapter = new ItemAdapter(this.cities, listener, 2);
        this.cityList.setAdapter(adapter);
        // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
        RecyclerView.LayoutManager gridLayout = new GridLayoutManager(this.getContext(), 2, RecyclerView.HORIZONTAL, false);
        this.cityList.setLayoutManager(gridLayout);
        TextM hintText = new TextM(context);
        hintText.setGravity(Gravity.CENTER_VERTICAL);
        hintText.setText(2131886198);
        hintText.setId(122);
        hintText.setTextSize(0, (float) screenWidth * 2.8F / 100.0F);
        hintText.setTextColor(Color.parseColor("#8e8e8f"));
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(-2, -1);
        // The BELOW id 121 and ABOVE grid rules stretch the hint's height over the gap between
        // them.
        hintParams.addRule(RelativeLayout.BELOW, 121);
        hintParams.addRule(RelativeLayout.ABOVE, this.cityList.getId());
        hintParams.setMargins(margin, 0, margin, 0);
        root.addView(hintText, hintParams);
    }

    /**
     * The widget's item must be a PhotoSlideshow and the view an ImageItemView, or these casts
     * throw ClassCastException.
     */
    @Override
    public final void applyChanges() {
        ((PhotoSlideshow) viewWidget.getApps()).setPhotos(this.cities);
        ((ImageItemView) this.viewWidget).refreshImage();
    }

    @Override
    public void setViewWidget(CardItemView view) {
        super.setViewWidget(view);
        this.bindCard(2131231205, 2131886471, view.getApps().getLabel());
        this.cities.addAll(((PhotoSlideshow) view.getApps()).getPhotos());
        this.adapter.notifyDataSetChanged();
    }
}

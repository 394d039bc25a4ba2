/*
 * Adds a caption and a description to the base card for cards that take a CityZone. The
 * description is placed below the top row and above the caption. The caption is only created and
 * styled here; each subclass adds it to root with its own params. bindItem is a no-op hook that
 * subclasses override.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.dortanix.iphonelauncher.custom.TextM;

import timezone.CityZone;

public abstract class SecondaryInfoCard extends BaseCard {
    public final TextM caption;
    public final TextM description;

    public SecondaryInfoCard(Context context) {
        super(context);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int padding = (int) ((((float) screenWidth) * 3.7f) / 100.0f);
        this.caption = new TextM(context);
        this.caption.setTextColor(Color.parseColor("#98989e"));
        this.caption.setTextSize(0, (((float) screenWidth) * 2.8f) / 100.0f);
        this.caption.setId(123);
        this.description = new TextM(context);
        this.description.setGravity(16);
        this.description.setId(122);
        this.description.setTextSize(0, (((float) screenWidth) * 2.8f) / 100.0f);
        this.description.setTextColor(Color.parseColor("#8e8e8f"));
        // The -1 height makes the description stretch across the whole gap between the row and the
        // caption.
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, -1);
        descParams.addRule(3, this.row.getId());
        descParams.addRule(2, this.caption.getId());
        descParams.setMargins(padding, 0, padding, 0);
        this.root.addView(this.description, descParams);
    }

    public void bindItem(CityZone itemCity) {
    }
}

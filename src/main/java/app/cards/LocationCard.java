/*
 * Lets the user choose the city of a world-clock widget. A full-width rounded button shows the
 * current "city, country" label, and a click passes this card to cardHost.showEditWidget. bindItem
 * applies a chosen CityZone, storing it on the widget's WorldClockItem and redrawing the widget.
 * setViewWidget shows the zone the widget already holds.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import timezone.CityZone;
import app.itemview.CardItemView;
import app.theme.WorldClockItem;

public final class LocationCard extends SecondaryInfoCard {
    public final TextM actionButton;

    public LocationCard(Context context) {
        super(context);
        this.caption.setText(2131886155);
        this.description.setText(2131886196);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.actionButton = new TextM(context);
        this.actionButton.setId(665);
        this.actionButton.setTextColor(Color.parseColor("#e6a651"));
        this.actionButton.setTextSize(0, (((float) screenWidth) * 4.0f) / 100.0f);
        this.actionButton.setGravity(16);
        this.actionButton.setMaxLines(1);
        // Values are percentages of the screen width: on 1080 pixels the padding is 47, the button
        // height 133.92 (truncated to 133 for layout) and the bottom margin 449, which lifts the
        // button well above the card bottom.
        int padding = (int) ((((float) screenWidth) * 4.4f) / 100.0f);
        this.actionButton.setPadding(padding, 0, padding, 0);
        float buttonHeight = (((float) screenWidth) * 12.4f) / 100.0f;
        this.actionButton.setBackground(LauncherUtils.createRoundedDrawable(buttonHeight, Color.parseColor("#2c2c2e")));
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-1, (int) buttonHeight);
        int horizontalMargin = (int) ((((float) screenWidth) * 3.8f) / 100.0f);
        int bottomMargin = (int) ((((float) screenWidth) * 41.6f) / 100.0f);
        buttonParams.setMargins(horizontalMargin, 0, horizontalMargin, bottomMargin);
        buttonParams.addRule(12);
        this.root.addView(this.actionButton, buttonParams);
        this.actionButton.setOnClickListener(new AddCityClickListener(this));
        RelativeLayout.LayoutParams captionParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rule 2 places the caption directly ABOVE the button, with the same 8.2% and 2.2% insets
        // the other cards use.
        captionParams.addRule(2, this.actionButton.getId());
        captionParams.setMargins((int) ((((float) screenWidth) * 8.2f) / 100.0f), 0, 0, (int) ((((float) screenWidth) * 2.2f) / 100.0f));
        this.root.addView(this.caption, captionParams);
    }

    private void setNameCity(String name) {
        this.actionButton.setText(name);
    }

    @Override
    public final void bindItem(CityZone cityZone) {
        // The label joins the city name and country with a comma, so "Paris" and "France" give
        // "Paris, France".
        setNameCity(cityZone.cityName + ", " + cityZone.country);
        ((WorldClockItem) this.viewWidget.getApps()).setVietnamZone(cityZone);
        // Redraws the clock with the new zone.
        this.viewWidget.onReset();
    }

    @Override
    public void setViewWidget(CardItemView widget) {
        super.setViewWidget(widget);
        bindCard(2131230899, 2131886534, widget.getApps().getLabel());
        // getVietnamZone must not return null here, or building the label throws a
        // NullPointerException.
        setNameCity(((WorldClockItem) widget.getApps()).getVietnamZone().cityName + ", " + ((WorldClockItem) widget.getApps()).getVietnamZone().country);
    }
}

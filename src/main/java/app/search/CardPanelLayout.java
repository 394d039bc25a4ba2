/*
 * Builds a dark rounded card inside a relative layout, sized from the screen width. The card
 * starts invisible at zero scale and alpha, so it can be animated in later. A tap anywhere on the
 * panel animates it out, and the removal step reads the listener field to reach the overlay.
 */
package app.search;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

public final class CardPanelLayout extends RelativeLayout
{
    public final CardView card;
    public SearchResultListener listener;

    public CardPanelLayout(Context context)
    {
        super(context);

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // Takes 63/1800 of the width with integer division, so 1080 px gives 37 px. This value is
        // used for the radius, the elevation and all four margins.
        int variableSpacing = ((screenWidth * 63) / 1800);

        this.card = new CardView(context, null);
        this.card.setCardBackgroundColor(Color.parseColor("#474747"));
        this.card.setRadius(variableSpacing);
        this.card.setCardElevation(variableSpacing);
        this.card.setScaleX(0.0f);
        this.card.setScaleY(0.0f);
        this.card.setAlpha(0.0f);

        // The card is two thirds of the screen width; -2 is WRAP_CONTENT height.
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams((int)((screenWidth * 66.7f) / 100.0f), -2);
        layoutParams.setMargins(variableSpacing, variableSpacing, variableSpacing, variableSpacing);
        this.addView(this.card, layoutParams);
        this.setOnClickListener(new AnimateOutClickListener(this));
    }

    public void setShowPhoneResult(SearchResultListener showPhoneResult)
    {
        this.listener = showPhoneResult;
    }
}

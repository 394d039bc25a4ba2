package app.cards;

import android.view.View;

import actions.ActionListener;

/**
 * Marks this row as the one being changed, then tells the card host a city was clicked.
 * itemFourCities must be an ActionListener whose target is a CityListCard.
 */
public final class CityClickListener implements View.OnClickListener {
    public final CityRow row;

    public CityClickListener(CityRow row) {
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        CityRow row = this.row;
        CityListView list = (CityListView)row.dragListener;
        list.tv = row;
        ActionListener actionListener = ((ActionListener)list.itemFourCities);
        CityListCard card = (CityListCard)actionListener.target;
        card.cardHost.onCityClicked(card);
    }
}

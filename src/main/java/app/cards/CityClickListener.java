package app.cards;

import android.view.View;

import app.action.ActionListener;

/**
 * Marks this row as the one being changed, then tells the card host a city was clicked.
 * itemFourCities must be an ActionListener whose target is a FourCitiesCard.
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
        FourCitiesCard card = (FourCitiesCard)actionListener.target;
        card.cardHost.showEditWidget(card);
    }
}

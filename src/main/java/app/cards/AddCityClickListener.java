package app.cards;

import android.view.View;

/**
 * cardHost must be set before a click, or showEditWidget fails with a NullPointerException.
 */
public final class AddCityClickListener implements View.OnClickListener {
    public final LocationCard owner;
    public AddCityClickListener(LocationCard locationCard) {
        this.owner = locationCard;
    }

    @Override
    public final void onClick(View view) {
        LocationCard card = this.owner;
        card.cardHost.showEditWidget(card);
    }
}

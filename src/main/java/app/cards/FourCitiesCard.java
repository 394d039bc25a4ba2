/*
 * Adds a city list under the shared header, anchored to the card bottom with the caption just
 * above it, and drives it from a world-clock widget. setViewWidget loads the widget's cities into
 * the list. bindItem sets a picked city's name on the list's tv view, then hands the times of the
 * list's first four rows to its selection listener.
 */
package app.cards;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.action.ActionListener;
import timezone.CityZone;
import app.itemview.CardItemView;
import app.theme.WorldClockItem;

public final class FourCitiesCard extends SecondaryInfoCard {
    public final CityListView cityList;

    public FourCitiesCard(Context context) {
        super(context);
        this.caption.setText(2131886154);
        this.description.setText(2131886197);
        int i = getResources().getDisplayMetrics().widthPixels;
        this.cityList = new CityListView(context);
        this.cityList.setId(666);
        // -1 is MATCH_PARENT; the height is 49.5% of the width, so 1080 gives 534, with 41-pixel
        // sides and a 47-pixel bottom margin.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(-1, (int) ((((float) i) * 49.5f) / 100.0f));
        int sideMargin = (int) ((3.8f * ((float) i)) / 100.0f);
        params3.setMargins(sideMargin, 0, sideMargin, (int) ((4.4f * ((float) i)) / 100.0f));
        // 12 is ALIGN_PARENT_BOTTOM, and the caption's rule 2 is ABOVE, which stacks the caption
        // over the list.
        params3.addRule(12);
        this.root.addView(this.cityList, params3);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(-2, -2);
        params4.addRule(2, this.cityList.getId());
        params4.setMargins((int) ((8.2f * ((float) i)) / 100.0f), 0, 0, (int) ((2.2f * ((float) i)) / 100.0f));
        this.root.addView(this.caption, params4);
        this.cityList.setViewFourCitiesResult(new ActionListener(this, 11));
    }

    @Override
    public final void bindItem(CityZone itemCity) {
        CityListView cityListView = this.cityList;
        cityListView.tv.setNameCity(itemCity);
        CitySelectionListener listener = cityListView.itemFourCities;
        ArrayList<CityRow> rows = cityListView.listView;
        // Needs at least four rows, or get throws IndexOutOfBoundsException; the listener must
        // also be an ActionListener for the cast below.
        CityZone itemTimeShow = rows.get(0).getItemTimeShow();
        CityZone itemTimeShow1 = rows.get(1).getItemTimeShow();
        CityZone itemTimeShow2 = rows.get(2).getItemTimeShow();
        CityZone itemTimeShow3 = rows.get(3).getItemTimeShow();
        ((ActionListener) listener).onCitiesSelected(itemTimeShow, itemTimeShow1, itemTimeShow2, itemTimeShow3);
    }

    @Override
    public void setViewWidget(CardItemView widget) {
        super.setViewWidget(widget);
        bindCard(2131230899, 2131886535, widget.getApps().getLabel());
        // Throws a ClassCastException unless the widget's item is a WorldClockItem.
        WorldClockItem cl = (WorldClockItem)widget.getApps();
        this.cityList.setCities(cl);
    }
}

/*
 * On click, records the card as the home layout's activeWidgetView and the widget's area as the
 * activity's cropMode, then calls pickImage(3). The casts require orgListener to be a
 * MultiTypeWrapper whose target is a HomeActivity, or a ClassCastException is thrown.
 */
package app.cards;

import android.view.View;

import com.dortanix.iphonelauncher.HomeActivity;

import app.compat.MultiTypeWrapper;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;

public final class NavigateClickListener implements View.OnClickListener {
    public final CityGridCard card;
    public NavigateClickListener(CityGridCard cityGridCard) {
        this.card = cityGridCard;
    }

    @Override
    public final void onClick(View view) {
        CityGridCard cityGridCard = this.card;
        PageController2 controller = cityGridCard.cardHost;
        int widgetIndex = cityGridCard.viewWidget.getApps().getArea();
        HomeLayout homeLayout = controller.homeLayout;
        // The active card and the widget index are recorded before pickImage(3), so the new
        // screen can read them.
        homeLayout.activeWidgetView = cityGridCard;
        HomeActivity activity = (HomeActivity)((MultiTypeWrapper)homeLayout.orgListener).target;
        activity.cropMode = widgetIndex;
        activity.pickImage(3);
    }
}

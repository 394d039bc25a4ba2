package app.launcher.ui;

import android.view.View;

import app.home.ui.BasePage;
import app.home.ui.ReminderView;
import app.home.ui.SwitchablePage;
import app.theme.MessageItem;
import com.dortanix.iphonelauncher.HomeActivity;
import java.util.ArrayList;
import scoring.ItemScorer;

/**
 * Click handler for ItemAdapter type 1 rows (the icon tab of the countdown and days-since
 * editors). It reads the item at the holder's current layout position.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AppIconHolder holder;

    public ActionClickListener(AppIconHolder appIconHolder) {
        this.holder = appIconHolder;
    }

    @Override
    public final void onClick(View view) {
        AppIconHolder holder = this.holder;
        ItemAdapter adapter = holder.adapter;
        Object source = adapter.source;

        // The picked icon becomes the icon of the widget in the open editor page: kind 20 is the
        // countdown page, kind 21 the days-since page. Both redraw their preview.
        ArrayList icons = new ArrayList();
        icons.add(adapter.items.get(holder.getLayoutPosition()));
        BasePage page = ((HomeActivity) view.getContext()).homeView.basePage;
        if (((ItemScorer) source).kind == 20) {
            ((MessageItem) ((SwitchablePage) page).primaryView).setIcons(icons);
            ((SwitchablePage) page).updateIconVisibility();
        } else {
            ((ReminderView) page).dockData.setIcons(icons);
            ((ReminderView) page).updateVisibility();
        }
    }
}

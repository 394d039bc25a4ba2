package app.widget.picker;

import android.view.View;

import app.cards.SecondaryInfoCard;
import app.launcher.ui.WidgetListAdapter;
import timezone.CityZone;

import com.dortanix.iphonelauncher.widget.editwidget.RemoveViewCallback;
import com.dortanix.iphonelauncher.widget.editwidget.SearchPanel;

import java.util.ArrayList;

public final class WidgetPickClickListener implements View.OnClickListener {
   public final AppPickerViewHolder holder;

   public WidgetPickClickListener(AppPickerViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View v) {
      AppPickerViewHolder h = this.holder;
      WidgetListAdapter adapter = h.adapter;
      RemoveViewCallback callback = (RemoveViewCallback)adapter.host;
      // Assumes the panel was opened by a city card (LocationCard or FourCitiesCard); the city is applied before the panel is
      // dismissed.
      CityZone city = (CityZone)((ArrayList)adapter.source).get(h.getLayoutPosition());
      SearchPanel panel = callback.picker;
      ((SecondaryInfoCard)panel.dismissCallback).bindItem(city);
      panel.dismiss();
   }
}

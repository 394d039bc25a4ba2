/*
 * Holds one CityItemView row for a WidgetListAdapter and gives the row a WidgetPickClickListener,
 * which reads this holder's adapter and layout position on click.
 */
package app.widget.picker;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.WidgetListAdapter;

public final class AppPickerViewHolder extends RecyclerView.ViewHolder {
   public final WidgetListAdapter adapter;
   public final CityItemView row;

   public AppPickerViewHolder(WidgetListAdapter adapter, CityItemView row) {
      super(row);
      this.adapter = adapter;
      this.row = row;
      row.setOnClickListener(new WidgetPickClickListener(this));
   }
}

/*
 * Holds one CityItemView row for a WidgetListAdapter; clicking the row runs
 * ContactReplaceClickListener, which uses this holder's adapter and layout position.
 */
package app.widget.picker;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.WidgetListAdapter;

public final class ContactPickerViewHolder extends RecyclerView.ViewHolder {
   public final WidgetListAdapter adapter;
   public final CityItemView row;

   public ContactPickerViewHolder(WidgetListAdapter adapter, CityItemView row) {
      super(row);
      this.adapter = adapter;
      this.row = row;
      row.setOnClickListener(new ContactReplaceClickListener(this));
   }
}

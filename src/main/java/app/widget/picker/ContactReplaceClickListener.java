/*
 * Click handler that puts the picked contact into the card slot chosen earlier and closes the
 * search panel. It reaches the panel through the adapter's host, the card through the panel's
 * dismissCallback, and uses the card's lastType, set by OpenEditorClickListener, as the slot
 * index.
 */
package app.widget.picker;

import android.view.View;

import app.cards.ItemListCard;
import app.contacts.ContactItem;
import app.launcher.ui.WidgetListAdapter;

import com.dortanix.iphonelauncher.widget.editwidget.PanelRemovedListener;
import com.dortanix.iphonelauncher.widget.editwidget.SearchPanel;

import java.util.ArrayList;

public final class ContactReplaceClickListener implements View.OnClickListener {
   public final ContactPickerViewHolder holder;

   public ContactReplaceClickListener(ContactPickerViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View v) {
      ContactPickerViewHolder h = this.holder;
      WidgetListAdapter adapter = h.adapter;
      PanelRemovedListener listener = (PanelRemovedListener)adapter.host;
      ContactItem contact = (ContactItem)((ArrayList)adapter.items).get(h.getLayoutPosition());
      SearchPanel panel = listener.searchPanel;
      ItemListCard card = (ItemListCard)panel.dismissCallback;
      ContactsAdapter contactsAdapter = card.adapter;
      int position = card.lastType;
      ArrayList items = contactsAdapter.items;
      // Remove then add at one index replaces the slot and keeps the list length, so only that row
      // is rebound.
      items.remove(position);
      items.add(position, contact);
      contactsAdapter.notifyItemChanged(position);
      panel.dismiss();
   }
}

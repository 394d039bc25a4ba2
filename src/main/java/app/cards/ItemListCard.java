/*
 * Edits a contact-style list widget inside a card: a RecyclerView anchored to the card bottom, a
 * header above it, and a description filling the gap between the top row and the header.
 * setViewWidget picks a list type from the widget's content view, and setData builds a
 * ContactsAdapter with drag support over the widget's contact list. applyChanges later copies the
 * adapter's items back into that list and refreshes the widget.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionListener;
import app.contacts.ContactItem;
import contact.AppsWidget;
import contact.ShortcutsWidget;
import app.itemview.CardItemView;
import app.itemview.ContactItemView;
import app.theme.ContactList;
import app.widget.picker.ContactsAdapter;
import app.widget.picker.RecyclerTouchListener;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.ArrayList;

public final class ItemListCard extends BaseCard {
    public ContactsAdapter adapter;
    public final RecyclerView recyclerView;
    public final TextM headerView;
    public int lastType;

    public ItemListCard(Context context) {
        super(context);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int padding = (int) ((((float) screenWidth) * 3.7f) / 100.0f);
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setId(155);
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll glow.
        this.recyclerView.setOverScrollMode(2);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(-1, (int) ((((float) screenWidth) * 49.5f) / 100.0f));
        int sideMargin = (int) ((3.8f * ((float) screenWidth)) / 100.0f);
        params2.setMargins(sideMargin, 0, sideMargin, (int) ((4.4f * ((float) screenWidth)) / 100.0f));
        params2.addRule(12);
        this.root.addView(this.recyclerView, params2);
        this.headerView = new TextM(context);
        this.headerView.setId(134);
        this.headerView.setText(context.getString(2131886180).toUpperCase());
        this.headerView.setTextColor(Color.parseColor("#98989e"));
        this.headerView.setTextSize(0, (((float) screenWidth) * 2.8f) / 100.0f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 2 puts the header ABOVE the list with an 8.2% left inset; on a 1080-pixel screen
        // that is 88 pixels, and the bottom gap is 23.
        params.addRule(2, this.recyclerView.getId());
        params.setMargins((int) ((8.2f * ((float) screenWidth)) / 100.0f), 0, 0, (int) ((2.2f * ((float) screenWidth)) / 100.0f));
        this.root.addView(this.headerView, params);
        TextView descriptionView = new TextM(context);
        descriptionView.setText(2131886179);
        descriptionView.setGravity(Gravity.CENTER_VERTICAL);
        descriptionView.setTextSize(0, (((float) screenWidth) * 2.8f) / 100.0f);
        descriptionView.setTextColor(Color.parseColor("#8e8e8f"));
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(-1, -1);
        descParams.setMargins(padding, 0, padding, 0);
        // Rule 3 is BELOW, so together with ABOVE the header the description's MATCH_PARENT height
        // is clamped between the top row and the header, and its text is vertically centred there.
        descParams.addRule(3, this.row.getId());
        descParams.addRule(2, this.headerView.getId());
        this.root.addView(descriptionView, descParams);
    }

    private void setData(int itemType) {
        // Type 1, chosen for AppsWidget content, leaves out the rounded grey background that every
        // other type gets.
        if (itemType != 1) {
            this.recyclerView.setBackground(LauncherUtils.createRoundedDrawable(
                (((float)getResources().getDisplayMetrics().widthPixels) * 12.4f) / 100.0f,
                Color.parseColor("#2c2c2e")));
        }
        // Reads viewWidget, so setViewWidget must store it before calling this; the widget's item
        // must be a ContactList.
        this.adapter = new ContactsAdapter(((ContactList) viewWidget.getApps()).getContacts(), itemType, new ActionListener(this, 12));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Passed to ItemTouchHelper, the RecyclerTouchListener serves as the touch callback for
        // this adapter's rows.
        RecyclerTouchListener listener = new RecyclerTouchListener(this.adapter, this.recyclerView);
        // attach the drag helper to the list, detaching it from any previous one first
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(listener);
        itemTouchHelper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public final void applyChanges() {
        // setViewWidget must have run so that adapter exists; null entries are dropped, so items
        // [A, null, B] are saved as [A, B].
        ContactList contactList = (ContactList) this.viewWidget.getApps();
        ArrayList<ContactItem> items = new ArrayList<>();
        for (ContactItem item : (ArrayList<ContactItem>) this.adapter.items) {
            if (item != null) {
                items.add(item);
            }
        }
        contactList.setContacts(items);
        // The widget must be a ContactItemView; its contactView is refreshed from the updated
        // ContactList so the change shows at once.
        ContactItemView itemView = (ContactItemView) this.viewWidget;
        itemView.contactView.setData((ContactList) itemView.getApps());
    }

    @Override
    public void setViewWidget(CardItemView widget) {
        super.setViewWidget(widget);
        bindCard(2131230920, 2131886180, widget.getApps().getLabel());
        int type;
        // AppsWidget content maps to type 1 with the header hidden, ShortcutsWidget to 6, and any
        // other content to 4; the last two show the header.
        if (((ContactItemView)widget).getBaseViewContact() instanceof AppsWidget) {
            this.headerView.setVisibility(View.GONE);
            type = 1;
        } else if (((ContactItemView)widget).getBaseViewContact() instanceof ShortcutsWidget) {
            this.headerView.setVisibility(View.VISIBLE);
            type = 6;
        } else {
            this.headerView.setVisibility(View.VISIBLE);
            type = 4;
        }
        setData(type);
    }
}

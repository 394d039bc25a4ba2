/*
 * Shows a fixed number of contact slots taken from a list, with a divider under each slot but the
 * last; RecyclerTouchListener swaps entries of items during drags.
 */
package app.widget.picker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactItem;
import app.action.ActionListener;

import java.util.ArrayList;

public final class ContactsAdapter extends RecyclerView.Adapter {
    /**
     * Holds exactly count entries after construction; a slot without a contact holds null, which
     * is passed on to setItemContact.
     */
    public final ArrayList items = new ArrayList();
    public final int count;
    public boolean flag;
    public final ActionListener host;
    public ContactsAdapter(ArrayList contacts, int count, ActionListener host) {
        this.count = count;

        // Pads or trims to count: contacts [a, b] with count 4 give [a, b, null, null], and with
        // count 1 give [a].
        for(int index = 0; index < count; ++index) {
            ArrayList target;
            ContactItem contact;
            if (index < contacts.size()) {
                target = items;
                contact = (ContactItem)contacts.get(index);
            } else {
                target = items;
                contact = null;
            }

            target.add(contact);
        }

        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder)viewHolder;
        holder.contactView.setItemContact((ContactItem)items.get(position));
        int visibility;
        // Positions below count - 1 show the divider (0 is VISIBLE), the last gets 8, GONE: with
        // count 3, rows 0 and 1 show it.
        if (position < count - 1) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        holder.divider.setVisibility(visibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131558496, parent, false));
    }
}

/*
 * Holds the contacts a widget shows, as a list that Gson saves under the key arrContact. Contacts
 * come in through addContact or setContacts. trimContacts then cuts the list down to what the
 * widget's area allows, so it should run after the area changes. The list object itself never
 * changes: every mutation clears it and refills it in place.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import app.contacts.ContactItem;
import java.util.ArrayList;

public final class ContactList extends WidgetItem {
    /**
     * The list is final and created empty, so getContacts never returns null. It hands out this
     * same live list, so changes made by callers show up here.
     */
    @SerializedName("arrContact") private final ArrayList<ContactItem> contacts = new ArrayList<>();

    public ContactList(String label) {
        super(2, 2, label, System.currentTimeMillis());
    }

    public final void addContact(ContactItem item) {
        this.contacts.add(item);
    }

    public final ArrayList getContacts() {
        return contacts;
    }

    public final ContactItem getFirstContact() {
        if (this.contacts.size() == 0) {
            return null;
        }
        return this.contacts.get(0);
    }

    /**
     * It clears first and then copies. Passing the list that getContacts returned would therefore
     * empty it before the copy runs, so value must be a different list.
     */
    public final void setContacts(ArrayList value) {
        this.contacts.clear();
        this.contacts.addAll(value);
    }

    // Keeps only as many contacts as the widget's area can show: one for area 4, up to four for area 8.
    public final void trimContacts() {
        // With area 4 and contacts [a, b, c], only [a] is left. An empty list is left empty.
        if (getArea() == 4) {
            if (this.contacts.size() > 0) {
                ContactItem first = this.contacts.get(0);
                this.contacts.clear();
                this.contacts.add(first);
                return;
            }
            return;
        }
        // With 6 contacts, the loop keeps indexes 0 to 3. With 2, it keeps both. Any area other
        // than 4 or 8 leaves the list unchanged.
        if (getArea() == 8) {
            ArrayList next = new ArrayList();
            for (int i = 0; i < 4; i++) {
                if (i < this.contacts.size()) {
                    next.add(this.contacts.get(i));
                }
            }
            this.contacts.clear();
            this.contacts.addAll(next);
        }
    }
}

package contact;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortanix.iphonelauncher.custom.TextM;

import java.util.ArrayList;

import app.contacts.ContactItem;
import app.theme.ContactList;
import consent.ConsentRequestBuilder;

/**
 * Content of a contacts card: the item's contacts as round photos with their names, in a grid of
 * columns by rows. A finger going down on a contact makes it clickedContact and the card the
 * touched item, so a tap opens that contact (HomeLayout reads getPhoneClick).
 */
public abstract class ContactView extends LinearLayout {
    public final int columns;
    public final int rows;
    public final ArrayList<TextView> nameViews = new ArrayList<>();
    public ContactList data;
    public ConsentRequestBuilder touchResult;
    public ContactItem clickedContact;
    /**
     * Number handed over through a PhoneClickListener (MultiTypeWrapper.onPhoneClick).
     */
    public String phoneNumber;
    public boolean lightTheme = true;

    public ContactView(Context context, int columns, int rows) {
        super(context);
        this.columns = columns;
        this.rows = rows;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setData(ContactList data) {
        this.data = data;
        removeAllViews();
        this.nameViews.clear();
        Context context = getContext();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Photos shrink as more contacts share the card: 22% of width for one, 12% for a grid.
        int photoSize = this.columns == 1 ? width * 22 / 100 : width * 12 / 100;
        ArrayList contacts = data.getContacts();
        int index = 0;
        // Every slot gets a cell; an empty slot shows the placeholder photo and no name, and a
        // touch on it still makes the card the touched item, so edit mode can open its editor.
        for (int row = 0; row < this.rows; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            line.setGravity(Gravity.CENTER);
            for (int column = 0; column < this.columns; column++, index++) {
                ContactItem contact = index < contacts.size() ? (ContactItem) contacts.get(index) : null;
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                cell.setOnTouchListener(new ContactTouchListener(this, contact));
                ImageView photo = new ImageView(context);
                String photoUri = contact == null ? null : contact.getPhoto();
                if (photoUri == null || photoUri.isEmpty()) {
                    photo.setImageResource(2131231030);
                } else {
                    Glide.with(context).load(photoUri).apply(RequestOptions.circleCropTransform()).into(photo);
                }
                cell.addView(photo, photoSize, photoSize);
                TextM name = new TextM(context);
                name.setText(contact == null ? "" : contact.getName());
                name.setMaxLines(1);
                name.setGravity(Gravity.CENTER);
                name.setTextSize(0, width * 2.8f / 100.0f);
                cell.addView(name, -1, -2);
                this.nameViews.add(name);
                line.addView(cell, new LinearLayout.LayoutParams(0, -2, 1.0f));
            }
            addView(line, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        }
        setTheme(this.lightTheme);
    }

    public void setItemTouchResult(ConsentRequestBuilder touchResult) {
        this.touchResult = touchResult;
    }

    /**
     * Names are dark on the light card and white on the dark one.
     */
    public void setTheme(boolean lightTheme) {
        this.lightTheme = lightTheme;
        for (TextView name : this.nameViews) {
            name.setTextColor(lightTheme ? Color.BLACK : Color.WHITE);
        }
    }

    /**
     * The phone number of the contact under the last touch, or null.
     */
    public String getPhoneClick() {
        return this.clickedContact == null ? null : this.clickedContact.getPhone();
    }
}

/*
 * The constructor stacks a horizontal row, with the photo and the name, above the divider, sizing
 * everything from the screen width. setContact binds a contact or hides the row, and
 * setContactResult stores the listener. onClick reads contact and listener at tap time, so a row
 * reused for another contact keeps the same click listener. With a 1080 px screen, padding and
 * text size are 43 px and the photo 140 px square.
 */
package rows;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;

import app.contacts.ContactItem;
import app.search.SearchResultListener;

/**
 * One contact found by the search: round photo and name, with a 1 px divider underneath. A tap
 * dials the contact's number and tells the result listener, which closes the search. A row with
 * no contact is hidden.
 */
public final class ContactRowView extends LinearLayout implements View.OnClickListener {
    public final ImageView photo;
    public final TextM nameView;
    public final View divider;
    public ContactItem contact;
    public SearchResultListener listener;

    public ContactRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        int padding = width * 4 / 100;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Height 0 with weight 1 gives the row all the height left over after the 1 px divider.
        addView(row, new LayoutParams(-1, 0, 1f));
        this.photo = new ImageView(context);
        LayoutParams photoParams = new LayoutParams(width * 13 / 100, width * 13 / 100);
        photoParams.setMargins(padding, 0, 0, 0);
        row.addView(this.photo, photoParams);
        this.nameView = new TextM(context);
        this.nameView.setPadding(padding, 0, padding, 0);
        this.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 4f / 100f);
        // Dark text when the launcher theme is on, light text otherwise.
        this.nameView.setTextColor(Color.parseColor(AppUtils.isLauncherThemeEnabled(context) ? "#17222a" : "#fafafa"));
        this.nameView.setMaxLines(1);
        this.nameView.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(this.nameView, new LayoutParams(0, -2, 1f));
        this.divider = new View(context);
        this.divider.setBackgroundColor(Color.parseColor("#40555555"));
        LayoutParams dividerParams = new LayoutParams(-1, 1);
        dividerParams.setMargins(padding, 0, padding, 0);
        addView(this.divider, dividerParams);
        setOnClickListener(this);
    }

    public void setContact(ContactItem contactItem) {
        this.contact = contactItem;
        // A null contact hides the row, and onClick then ignores taps because contact is null.
        if (contactItem == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.nameView.setText(contactItem.getName());
        String photoUri = contactItem.getPhoto();
        // A null or empty photo Uri falls back to the bundled contact drawable; otherwise Glide
        // loads it and crops it to a circle.
        if (photoUri == null || photoUri.isEmpty()) {
            this.photo.setImageResource(R.drawable.contact_ios);
        } else {
            Glide.with(getContext()).load(photoUri).apply(RequestOptions.circleCropTransform()).into(this.photo);
        }
    }

    public void setContactResult(SearchResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (this.contact == null) {
            return;
        }
        try {
            // Uri.encode escapes characters such as a space, # or + in the number. ACTION_DIAL
            // opens the dialer with the number filled in and does not place the call.
            getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(this.contact.getPhone()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is optional; without one the tap only dials.
        if (this.listener != null) {
            this.listener.onClick();
        }
    }
}

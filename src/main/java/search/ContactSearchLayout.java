/*
 * Shows up to three contacts whose names match the search query, inside a rounded container that
 * also holds a settings button shown while contact access is missing. refreshPermission checks the
 * permission: when it is granted, the method hides the button, empties the contact list and starts
 * loading; otherwise it shows the button and hides the rows. filterContacts then treats the
 * button's visibility as the granted flag, either filling rows from the contacts list or showing
 * the section so the button can be tapped.
 */
package search;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import app.launcher.ui2.FontTextView;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import androidx.core.content.ContextCompat;
import app.search.SearchResultListener;
import consent.ConsentRequestBuilder;
import app.contacts.ContactItem;
import rows.ContactRowView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;

public final class ContactSearchLayout extends LinearLayout {
    /**
     * Contacts searched by filterContacts; refreshPermission empties it before each load.
     */
    public final ArrayList contacts = new ArrayList();
    public final LinearLayout container;
    public final TextM permissionButton;
    /**
     * Last query passed to filterContacts, or empty after a reset.
     */
    public String query;
    public final ContactRowView[] rows;

    public ContactSearchLayout(Context context) {
        super(context);
        setOrientation(1);
        int width = getResources().getDisplayMetrics().widthPixels;
        FontTextView fontTextView = new FontTextView(context, 0);
        float widthF = (float) width;
        int headerPadding = (int) ((4.5f * widthF) / 100.0f);
        fontTextView.setPadding(headerPadding, (int) ((widthF * 1.5f) / 100.0f), headerPadding, (width * 2) / 100);
        fontTextView.setTextColor(-1);
        fontTextView.setText(R.string.contact_title_show);
        float textSize = (float) ((width * 5) / 100);
        fontTextView.setTextSize(0, textSize);
        fontTextView.setMaxLines(1);
        fontTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(fontTextView, -1, -2);
        this.container = new LinearLayout(context);
        this.container.setOrientation(1);
        applyTheme(AppUtils.isLauncherThemeEnabled(context));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        int margin = width / 50;
        layoutParams.setMargins(margin, 0, margin, 0);
        addView(this.container, layoutParams);
        int spacing = width / 25;
        this.permissionButton = new TextM(context);
        this.permissionButton.setTextColor(-1);
        this.permissionButton.setGravity(1);
        this.permissionButton.setTextSize(0, textSize);
        this.permissionButton.setBackgroundResource(R.drawable.bg_box_8px);
        this.permissionButton.setText(R.string.str_dialog_action_settings);
        this.permissionButton.setOnClickListener(new ContactPermissionListener(this));
        int buttonPadding = spacing / 2;
        this.permissionButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.setMargins(spacing, spacing, spacing, spacing);
        this.container.addView(this.permissionButton, layoutParams2);
        // Exactly three rows, each 23% of screen width tall, are made up front and reused,
        // starting empty; the last hides its divider so the container does not end with a line.
        this.rows = new ContactRowView[3];
        for (int i = 0; i < 3; i++) {
            this.rows[i] = new ContactRowView(context);
            this.rows[i].setContact((ContactItem) null);
            if (i == 2) {
                this.rows[i].divider.setVisibility(8);
            }
            this.container.addView(this.rows[i], -1, (width * 23) / 100);
        }
    }

    public final void applyTheme(boolean lightTheme) {
        int width = getResources().getDisplayMetrics().widthPixels;
        this.container.setBackground(LauncherUtils.createRoundedDrawable((width * 3) / 25, lightTheme ? getResources().getColor(R.color.bg_menu_active_white) : getResources().getColor(R.color.bg_menu_active_dark)));
    }

    /**
     * Fills rows in list order until three matches are found; fewer matches clear the remaining
     * rows, and no match hides the section.
     */
    public final void filterContacts(String str) {
        this.query = str;
        // A null or empty query hides the whole section.
        if (str == null || str.isEmpty()) {
            setVisibility(8);
        } else if (this.permissionButton.getVisibility() == 8) {
            Iterator it = this.contacts.iterator();
            int i = 0;
            while (it.hasNext()) {
                ContactItem contactItem = (ContactItem) it.next();
                // also match the name with diacritics removed
                String replaceAll = Normalizer.normalize(contactItem.getName(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
                if (!contactItem.getName().toLowerCase().contains(str.toLowerCase()) && !replaceAll.toLowerCase().contains(str.toLowerCase())) {
                    continue;
                }
                if (getVisibility() == 8) {
                    setVisibility(0);
                }
                this.rows[i].setContact(contactItem);
                i++;
                // The third match fills the last row, so the method returns with all rows set.
                if (i == 3) {
                    return;
                }
            }
            if (i == 0) {
                setVisibility(8);
                return;
            }
            // Rows left over from an earlier, longer result are emptied.
            while (i < 3) {
                this.rows[i].setContact((ContactItem) null);
                i++;
            }
        } else {
            // Without permission the section is shown so the settings button is visible.
            setVisibility(0);
        }
    }

    /**
     * reset set to true clears the query and hides the section before the permission check.
     */
    public final void refreshPermission(boolean reset) {
        if (reset) {
            this.query = "";
            setVisibility(8);
        }
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_CONTACTS") == 0) {
            this.permissionButton.setVisibility(8);
            this.contacts.clear();
            AppUtils.startLoading(getContext(), new ConsentRequestBuilder(this));
            return;
        }
        this.permissionButton.setVisibility(0);
        // While access is missing the rows are hidden, leaving only the button in the container.
        for (ContactRowView row : this.rows) {
            row.setVisibility(8);
        }
    }

    /**
     * Passes the same listener to all three rows.
     */
    public void setContactResult(SearchResultListener scrollListener) {
        for (ContactRowView contactResult : this.rows) {
            contactResult.setContactResult(scrollListener);
        }
    }
}

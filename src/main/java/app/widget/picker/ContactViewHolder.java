/*
 * Holds one contact slot row of a ContactsAdapter: it sizes the row, styles a lone slot on its
 * own, and sends clicks to OpenEditorClickListener.
 */
package app.widget.picker;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.widget.editwidget.edit.ViewItemContact;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactsAdapter adapter;
    public final ViewItemContact contactView;
    public final View divider;
    public ContactViewHolder(ContactsAdapter owner, View view) {
        super(view);
        adapter = owner;
        int width = view.getResources().getDisplayMetrics().widthPixels;
        divider = view.findViewById(R.id.divider);
        contactView = (ViewItemContact)view.findViewById(2131362523);
        // Row height is 12.3% of screen width, e.g. 1080 * 12.3 / 100 = 132.84, cut to 132 px.
        contactView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int)((float)width * 12.3F / 100.0F)));
        // With exactly one slot the row gets its own rounded dark background, radius 12.4% of
        // width (133.92 px at 1080), and the item view's divider is hidden, 8 being GONE.
        if (owner.count == 1) {
            contactView.setBackground(LauncherUtils.createRoundedDrawable(12.4F * (float)width / 100.0F, Color.parseColor("#2c2c2e")));
            contactView.divider.setVisibility(8);
        }

        contactView.setOnClickListener(new OpenEditorClickListener(this));
    }
}

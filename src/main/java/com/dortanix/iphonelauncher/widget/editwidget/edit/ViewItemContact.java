package com.dortanix.iphonelauncher.widget.editwidget.edit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;

import app.contacts.ContactItem;

/**
 * One contact slot of the contacts card: round photo, name and a divider along the bottom. An
 * empty slot shows a plus sign and no name.
 */
public final class ViewItemContact extends RelativeLayout {
    public final ImageView avatar;
    public final TextM name;
    public final View divider;

    public ViewItemContact(Context context) {
        this(context, null);
    }

    public ViewItemContact(Context context, AttributeSet attrs) {
        super(context, attrs);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Same 4.5% spacing as the picker rows, e.g. 48 px on a 1080 px screen.
        int padding = (int) (4.5f * width / 100f);
        int avatarSize = (int) (8.4f * width / 100f);
        this.avatar = new ImageView(context);
        this.avatar.setId(View.generateViewId());
        LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
        avatarParams.addRule(CENTER_VERTICAL);
        avatarParams.setMargins(padding, 0, 0, 0);
        addView(this.avatar, avatarParams);
        this.name = new TextM(context);
        this.name.setTextColor(Color.WHITE);
        this.name.setTextSize(0, 3.7f * width / 100f);
        this.name.setMaxLines(1);
        this.name.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams nameParams = new LayoutParams(-1, -2);
        nameParams.addRule(CENTER_VERTICAL);
        nameParams.addRule(END_OF, this.avatar.getId());
        nameParams.setMargins(padding / 2, 0, padding, 0);
        addView(this.name, nameParams);
        // The divider starts under the name, as in the other lists of the cards.
        this.divider = new View(context);
        this.divider.setId(R.id.divider);
        this.divider.setBackgroundColor(Color.parseColor("#444447"));
        LayoutParams dividerParams = new LayoutParams(-1, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        dividerParams.setMargins(padding + avatarSize + padding / 2, 0, 0, 0);
        addView(this.divider, dividerParams);
    }

    public final void setItemContact(ContactItem contact) {
        if (contact == null) {
            this.name.setText("");
            this.avatar.setImageResource(android.R.drawable.ic_input_add);
            return;
        }
        this.name.setText(contact.getName());
        String photo = contact.getPhoto();
        // Contacts without a photo get the default avatar.
        if (photo == null || photo.isEmpty()) {
            this.avatar.setImageResource(R.drawable.default_user_avatar);
        } else {
            Glide.with(this.avatar).load(photo).apply(RequestOptions.circleCropTransform()).into(this.avatar);
        }
    }
}

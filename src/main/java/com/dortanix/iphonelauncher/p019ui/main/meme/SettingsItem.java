/*
 * Settings row view that inflates its own layout and, when XML attributes are given, fills the
 * icon, title and three marker views from them by index into ResourceIds.viewAttrIds. It then
 * always makes itself clickable with the theme's ripple foreground and a white background.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import app.receiver.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortanix.iphonelauncher.R;

// Lớp SettingsItem
public class SettingsItem extends ConstraintLayout {
    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_settings_item, this, true);

        if (attrs != null){
            // Lấy giá trị Attribute
            TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.viewAttrIds);

            // Lấy Attribute drawable
            int drawableResId = ta.getResourceId(2, 2131689472);

            if (drawableResId > 0) {
                // Set icon
                AppCompatImageView iv = findViewById(R.id.rl_image_settings_item);
                iv.setImageResource(drawableResId);
            }

            // Set title
            String title = ta.getString(3);
            if (title != null)
            {
                TextViewCustomFont tv = findViewById(R.id.rl_text_settings_item);
                tv.setText(title);
            }

            // Set background
            if (ta.getBoolean(1, false))
            {
                View v = findViewById(R.id.rl_background_settings_item);
                // Index 1 true hides the background view; false leaves the layout's own
                // visibility.
                v.setVisibility(View.INVISIBLE);
            }

            // Set new
            if (ta.getBoolean(4, false))
            {
                View v = findViewById(R.id.rl_new_settings_item);
                v.setVisibility(View.VISIBLE);
            }

            //isPurchase
            boolean isBuy = ta.getBoolean(0, false);
            View v = findViewById(R.id.rl_premium_settings);
            // Unlike the other markers this view is always set: true hides it with GONE, so it
            // also frees its space, and false shows it.
            v.setVisibility(isBuy ? View.GONE : View.VISIBLE);

            // Recycled once all indices are read; reading from it after this is not allowed.
            ta.recycle();
        }

        setClickable(true);
        setFocusable(true);

        // Set view có màu trắng
        int[] attrs2 = new int[]{android.R.attr.selectableItemBackground};
        TypedArray ta = getContext().obtainStyledAttributes(attrs2);
        // View.setForeground exists only from API 23, so older devices get just the white
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(ta.getDrawable(0));
        }
        setBackgroundColor(Color.WHITE);

        ta.recycle();
    }
}

/*
 * Screen with one checkbox that shows whether the navigation bar is hidden, read from
 * "show_navigation_bar" with shown as the default, and swaps two preview views to match; later
 * changes go to NavigationToggleListener.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import app.receiver.BaseActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import app.main.NavigationToggleListener;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.AppUtils;

// Lớp HideNavigationActivity
public class HideNavigationActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_navigation);

        findViewById(R.id.arrow_left).setOnClickListener(this);

        View viewHidden = findViewById(R.id.view_hidden);
        View view = findViewById(R.id.view);

        CheckBox checkCompact = findViewById(R.id.check_compact);
        SharedPreferences sp = AppUtils.getPreferences(this);
        // The checkbox means hidden, so it holds the inverse of the stored flag, and a missing key
        // gives false here.
        boolean hidden = !sp.getBoolean("show_navigation_bar", true);
        checkCompact.setChecked(hidden);
        if (hidden) {
            view.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps both previews in their space, so only one is seen
            // at a time.
            viewHidden.setVisibility(View.INVISIBLE);
        } else {
            viewHidden.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
        }
        // Attached after setChecked so the initial state does not fire the listener.
        checkCompact.setOnCheckedChangeListener(new NavigationToggleListener(this, view, viewHidden));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.arrow_left)
        {
            onBackPressed();
        }
    }
}

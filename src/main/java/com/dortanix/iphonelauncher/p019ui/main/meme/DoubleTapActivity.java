/*
 * Screen with one switch that stores the "double_click" preference and, when it is switched on
 * without the accessibility service ready, sends the user to the system accessibility settings.
 * onCreate wires the back arrow, the whole row and the switch, then forces the stored flag off
 * when e_2.l(this) is false before showing the stored value. onSwitchChanged saves every toggle
 * and handles the settings redirect.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import app.receiver.BaseActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.main.SwitchChangeListener;

import com.bumptech.glide.e_2;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.AppUtils;

// Lớp DoubleTapActivity
public class DoubleTapActivity extends BaseActivity implements View.OnClickListener, SwitchChangeListener {

    /**
     * Kept as a field so onClick can flip the same switch that the row wraps.
     */
    public SwitchView switchView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_tap);

        findViewById(R.id.arrow_left).setOnClickListener(this);
        findViewById(R.id.wrap).setOnClickListener(this);

        switchView = findViewById(R.id.switch_view);
        switchView.setOnCheckedChangeListener(this);

        // kiểm tra chức năng trợ năng
        if (!e_2.l(this)) {
            SharedPreferences.Editor edit = AppUtils.getPreferences(this).edit();
            edit.putBoolean("double_click", false);
            edit.apply();
        }

        // Read after the reset above, so a flag cleared there shows as off, and a missing key also
        // shows as off.
        switchView.setChecked(getSharedPreferences("sharedpreferences", MODE_PRIVATE).getBoolean("double_click", false));
    }

    @Override
    public final void onSwitchChanged(SwitchView view, boolean toggleOn) {
        SharedPreferences.Editor edit = AppUtils.getPreferences(this).edit();
        edit.putBoolean("double_click", toggleOn);
        edit.apply();

        // The redirect runs only when switching on, and it also runs when e_2.l passes but
        // NavigationService has not connected yet; switching off only saves.
        if (toggleOn && (!e_2.l(this) || NavigationService.instance == null)) {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // If no activity handles the settings intent, the exception is dropped and the toast
            // below still appears.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }

            Toast.makeText(this, "Turn on accessibility for " + getString(R.string.app_name) + " to use this function", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.arrow_left) {
            onBackPressed();
        } else if (id == R.id.wrap) {
            switchView.setChecked2(!switchView.getChecked());
        }
    }
}

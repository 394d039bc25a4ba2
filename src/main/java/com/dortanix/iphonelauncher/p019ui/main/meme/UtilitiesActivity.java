/*
 * Settings screen with two switches and several tappable rows. Tapping a row or a switch goes
 * through SwitchView's animated setter, which calls onSwitchChanged, and that handler writes the
 * preference; the phone-style change also sends a settings broadcast and shows a toast. onCreate
 * sets the switches from stored values with setChecked, which does not call the listener, so
 * opening the screen writes nothing back.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.main.SwitchChangeListener;
import app.receiver.BaseActivity;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.language.LanguageActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;

public class UtilitiesActivity extends BaseActivity implements View.OnClickListener, SwitchChangeListener
{
    public boolean vibrateEnabled;
    public SwitchView vibrateSwitch;
    public SwitchView phoneStyleSwitch;
    public ViewGroup rootView;
    public SharedPreferences preferences;

    @Override
    public final void onSwitchChanged(SwitchView switchView, boolean isChecked)
    {
        switch (switchView.getId())
        {
            case R.id.switch_view_phone:
                // Also reached when the phone row is tapped, because the row toggles the switch
                // with setChecked2.
                AppUtils.getPreferences(this).edit().putBoolean("style_phone_8", isChecked).apply();

                Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
                intent.putExtra("data_id_notification", 8);
                sendBroadcast(intent);
                Toast.makeText(this, R.string.style_phone_country, Toast.LENGTH_SHORT).show();
                break;
            case R.id.switch_view_vibrate:
                SharedPreferences.Editor editor;
                editor = preferences.edit();
                // onCreate reads this key back with a default of true.
                editor.putBoolean("settings_vibrate", isChecked);
                editor.apply();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The vibrate preference is both read from and written to this file.
        preferences = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
        setContentView(R.layout.utilities_activity);

        rootView = findViewById(R.id.cl_container);
        TextView header = findViewById(R.id.textview_header);

        findViewById(R.id.ibtn_back).setOnClickListener(this);

        phoneStyleSwitch = findViewById(R.id.switch_view_phone);
        vibrateSwitch = findViewById(R.id.switch_view_vibrate);

        phoneStyleSwitch.setOnCheckedChangeListener(this);
        vibrateSwitch.setOnCheckedChangeListener(this);


        boolean isDarkTheme = preferences.getBoolean("dark_mode", false);

        // A missing key counts as vibration on.
        vibrateEnabled = preferences.getBoolean("settings_vibrate", true);

        boolean style10 = getSharedPreferences("sharedpreferences", MODE_PRIVATE).getBoolean("style_phone_8", false);
        // Uses the non-animated setter, so there is no listener call and the preferences are not
        // rewritten when the screen opens.
        phoneStyleSwitch.setChecked(style10);
        vibrateSwitch.setChecked(vibrateEnabled);

        findViewById(R.id.cl_hide_navigation).setOnClickListener(this);
        findViewById(R.id.cl_phone_8).setOnClickListener(this);
        findViewById(R.id.cl_vibrate).setOnClickListener(this);
        findViewById(R.id.cl_reset_language).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ibtn_back:
                onBackPressed();
                break;

            case R.id.cl_hide_navigation:
                Intent intent = new Intent(this, HideNavigationActivity.class);
                startActivity(intent);
                break;

            case R.id.cl_phone_8:
                // Toggles through the animated path, which calls onSwitchChanged and saves the new
                // value.
                phoneStyleSwitch.setChecked2(!phoneStyleSwitch.getChecked());
                break;

            case R.id.cl_vibrate:
                vibrateSwitch.setChecked2(!vibrateSwitch.getChecked());
                break;

            case R.id.cl_reset_language:
                // This activity finishes after starting the language screen, so it is not left on
                // the back stack.
                Intent i = new Intent(this, LanguageActivity.class);
                i.putExtra("key_first", false);
                startActivity(i);
                finish();
                break;
        }
    }
}

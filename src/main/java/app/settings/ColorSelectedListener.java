package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;

import ui.ColorSelectionListener;

import com.dortanix.iphonelauncher.utils.AppUtils;

public final class ColorSelectedListener implements r1.a, ColorSelectionListener {
    public final SettingsDialog owner;

    public ColorSelectedListener(SettingsDialog owner) {
        this.owner = owner;
    }

    /**
     * Updates the preview, stores the color under color_label, and broadcasts setting change id 6.
     * SettingsDialog also hands this object to the notch switch.
     */
    @Override
    public void onColorSelected(int color) {
        SettingsDialog settingsDialog = this.owner;
        settingsDialog.colorPreview.setColor(color);
        SharedPreferences.Editor editor = AppUtils.getPreferences(settingsDialog.getContext()).edit();
        editor.putInt("color_label", color).apply();
        Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
        intent.putExtra("data_id_notification", 6);
        settingsDialog.getContext().sendBroadcast(intent);
    }
}

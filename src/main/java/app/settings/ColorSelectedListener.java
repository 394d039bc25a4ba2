/*
 * Takes the color confirmed in the picker and applies it to the owning SettingsDialog: the preview
 * circle, the stored preference, and a broadcast to setting-change receivers.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.dortanix.iphonelauncher.utils.AppUtils;

public final class ColorSelectedListener implements ColorPickerClickListener {
    public final SettingsDialog owner;

    public ColorSelectedListener(SettingsDialog owner) {
        this.owner = owner;
    }

    /**
     * Updates the preview, stores the color under color_label, and broadcasts setting change id 6.
     */
    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
        SettingsDialog settingsDialog = this.owner;
        settingsDialog.colorPreview.setColor(color);
        SharedPreferences.Editor editor = AppUtils.getPreferences(settingsDialog.getContext()).edit();
        // apply() writes to disk asynchronously, so the broadcast can go out before the write
        // finishes, though in-memory reads of the preferences already see the new value.
        editor.putInt("color_label", color).apply();
        Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
        intent.putExtra("data_id_notification", 6);
        settingsDialog.getContext().sendBroadcast(intent);
    }
}

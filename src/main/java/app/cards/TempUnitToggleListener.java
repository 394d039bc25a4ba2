/*
 * Flips the stored "temp_value" preference, marks the weather card for refresh and redraws its
 * unit label. With no stored value the read gives true, so the first click stores false and the
 * label changes from C° to F°.
 */
package app.cards;

import android.content.Context;
import android.view.View;

import com.dortanix.iphonelauncher.utils.AppUtils;

public final class TempUnitToggleListener implements View.OnClickListener {
    public final WeatherCard card;

    public TempUnitToggleListener(WeatherCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        WeatherCard card = this.card;
        card.needsRefresh = true;
        Context context = card.getContext();
        boolean useFahrenheit = !AppUtils.getPreferences(card.getContext()).getBoolean("temp_value", true);
        AppUtils.getPreferences(context).edit().putBoolean("temp_value", useFahrenheit).apply();
        card.refreshUnits();
    }
}

/*
 * Opens a color wheel picker when the color preview in SettingsDialog is tapped. Confirming passes
 * the chosen color to a ColorSelectedListener bound to the same dialog. Cancelling, or moving
 * around the wheel before confirming, changes no state.
 */
package app.settings;

import android.view.View;

import app.watchface2.WidgetRenderer;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final SettingsDialog owner;

    public ColorPickerClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // A new builder and dialog are made on every tap, so nothing from an earlier pick carries
        // over.
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this.owner.getContext());
        String string = this.owner.getContext().getString(2131886152);
        builder.setTitle(string);

        ColorWheelRenderer renderer = WidgetRenderer.createWheelPainter(1);
        ColorPickerView param = builder.getColorPickerView();
        param.setRenderer(renderer);
        param.setDensity(12);
        NoOpCallback noOpCallback = NoOpCallback.INSTANCE;

        ColorPickerView colorBuilder = builder.getColorPickerView();
        // The listener added here does nothing on selection, so only the positive button commits a
        // color.
        colorBuilder.addOnColorSelectedListener(noOpCallback);

        String string2 = this.owner.getContext().getString(2131886457);
        ColorSelectedListener callback = new ColorSelectedListener(this.owner);
        // The positive button hands the chosen color to SettingsDialog through the callback.
        builder.setPositiveButton(string2, callback);

        String string3 = this.owner.getContext().getString(2131886141);
        NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
        builder.setNegativeButton(string3, noOpClickListener);

        builder.build().show();
    }
}

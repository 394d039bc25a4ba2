/*
 * Opens a colour wheel dialog for the shortcut card, building a new dialog on each click. The
 * wheel uses the renderer from WidgetRenderer at density 12, and live selection is ignored by
 * NoOpCallback. OK is wired to an ActionListener bound to the card, and cancel gets a handler that
 * does nothing.
 */
package app.cards;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import app.action.ActionListener;
import app.watchface2.WidgetRenderer;

public final class ColorPickerListener implements View.OnClickListener {
    public final AppShortcutCard card;

    public ColorPickerListener(AppShortcutCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        AppShortcutCard card = this.card;
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(card.getContext());
        String title = card.getContext().getString(2131886152);
        builder.setTitle(title);
        ColorWheelRenderer panel = WidgetRenderer.createWheelPainter(1);
        ColorPickerView pickerView = builder.getColorPickerView();
        pickerView.setRenderer(panel);
        pickerView.setDensity(12);
        NoOpCallback callback = NoOpCallback.INSTANCE;
        builder.getColorPickerView().addOnColorSelectedListener(callback);
        ActionListener listener = new ActionListener(card, 14);
        // OK hands the picked colour to the listener.
        builder.setPositiveButton("ok", listener);
        NoOpDialogListener cancelListener = NoOpDialogListener.INSTANCE;
        builder.setNegativeButton("cancel", cancelListener);
        builder.build().show();
    }
}

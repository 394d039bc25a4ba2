package app.cards;

import android.view.View;

import com.google.android.gms.internal.ads.w3;
import actions.ActionListener;
import dialog.DialogParams;
import loader.ReceiverMenuBase;
import picker.PickerDialogBuilder;
import pickerview.PickerView;
import app.watchface2.WidgetRenderer;

/**
 * Opens a colour wheel dialog for the shortcut card; only OK forwards the choice, through
 * ActionListener action 14.
 */
public final class ColorPickerListener implements View.OnClickListener {
    public final AppShortcutCard card;

    public ColorPickerListener(AppShortcutCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        AppShortcutCard card = this.card;
        PickerDialogBuilder builder = PickerDialogBuilder.with(card.getContext());
        String title = card.getContext().getString(2131886152);
        ((DialogParams) builder.dialogBuilder.params).title = title;
        ReceiverMenuBase panel = WidgetRenderer.createWheelPainter(1);
        PickerView pickerView = builder.pickerView;
        pickerView.setRenderer(panel);
        pickerView.setDensity(12);
        NoOpCallback callback = NoOpCallback.INSTANCE;
        // Picking on the wheel does nothing by itself; the value is used only when OK is pressed.
        builder.pickerView.selectedListeners.add(callback);
        ActionListener listener = new ActionListener(card, 14);
        w3 okListener = new w3(builder, listener);
        // This is the same params object that received the title above.
        DialogParams dialogParams = (DialogParams) builder.dialogBuilder.params;
        dialogParams.positiveText = "ok";
        dialogParams.positiveListener = okListener;
        NoOpDialogListener cancelListener = NoOpDialogListener.INSTANCE;
        dialogParams.negativeText = "cancel";
        dialogParams.negativeListener = cancelListener;
        // Built only after all params are filled in, so the dialog gets title, buttons and
        // listeners.
        builder.build().show();
    }
}

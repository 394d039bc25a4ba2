package app.settings;

import android.view.View;

import app.watchface2.WidgetRenderer;

import com.google.android.gms.internal.ads.w3;

/**
 * Opens a color wheel dialog for the label color. The positive button goes through
 * ColorSelectedListener, and the negative button goes to the shared no-op listener.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final SettingsDialog owner;

    public ColorPickerClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        r1.b_2 builder = r1.b_2.b(this.owner.getContext());
        String string = this.owner.getContext().getString(2131886152);
        ((f.f_2) builder.a.d).d = string;

        W0.b_2 renderer = WidgetRenderer.createWheelPainter(1);
        q1.b_2 param = builder.c;
        param.setRenderer(renderer);
        param.setDensity(12);
        NoOpCallback noOpCallback = NoOpCallback.INSTANCE;

        q1.b_2 colorBuilder = builder.c;
        colorBuilder.t.add(noOpCallback);

        String string2 = this.owner.getContext().getString(2131886457);
        ColorSelectedListener callback = new ColorSelectedListener(this.owner);
        // The positive button's listener wraps both the builder and the callback, so it can hand
        // the chosen color to SettingsDialog.
        w3 listener = new w3(builder, callback);
        f.f_2 settings = (f.f_2) builder.a.d;
        settings.f = string2;
        settings.g = listener;

        String string3 = this.owner.getContext().getString(2131886141);
        NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
        f.f_2 cancelParams = (f.f_2) builder.a.d;
        cancelParams.h = string3;
        cancelParams.i = noOpClickListener;

        builder.a().show();
    }
}

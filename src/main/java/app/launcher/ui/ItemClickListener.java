package app.launcher.ui;

import android.view.View;

import app.compat.MultiTypeWrapper;
import app.home.ui.SlideListener;
import app.watchface2.WidgetRenderer;
import background.ItemInfo;
import loader.ReceiverMenuBase;

import com.google.android.gms.internal.ads.w3;
import com.dortanix.iphonelauncher.R;

/**
 * Handles clicks on ColorAdapter tiles. The first tile opens a color picker dialog, and any other
 * tile passes its ItemInfo to the page.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final IconViewHolder2 holder;
    public final View view;

    public ItemClickListener(IconViewHolder2 iconViewHolder2, View view) {
        this.holder = iconViewHolder2;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        IconViewHolder2 holder = this.holder;
        // The layout position matches what the user saw at the moment of the click.
        int position = holder.getLayoutPosition();
        View iconView = holder.icon;

        // Position 0 is always the default gradient tile, whatever displayItems holds there. This
        // opens the picker with a wheel renderer at density 12 and save and cancel buttons.
        if (position == 0) {

            r1.b_2 builder = r1.b_2.b(iconView.getContext());
            String title = iconView.getContext().getString(R.string.change_background_image);
            ((f.f_2) builder.a.d).d = title;
            ReceiverMenuBase renderer = WidgetRenderer.createWheelPainter(1);
            q1.b_2 pickerView = builder.c;
            pickerView.setRenderer(renderer);
            pickerView.setDensity(12);
            final ActionListener colorListener = new ActionListener(holder);
            builder.c.t.add(colorListener);
            View itemView = this.view;
            String positiveText = itemView.getContext().getString(R.string.save);
            MultiTypeWrapper saveAction = new MultiTypeWrapper(holder, 4);
            w3 onPositiveTask = new w3(builder, saveAction);
            f.f_2 positiveParams = (f.f_2) builder.a.d;
            positiveParams.f = positiveText;
            positiveParams.g = onPositiveTask;
            String negativeText = itemView.getContext().getString(R.string.cancel);
            DialogClickListener dialogClickListener = new DialogClickListener(holder);
            f.f_2 negativeParams = (f.f_2) builder.a.d;
            negativeParams.h = negativeText;
            negativeParams.i = dialogClickListener;

            builder.a().show();
        } else {

            SlideListener callback = holder.adapter.callback;
            ColorAdapter adapter = holder.adapter;
            // Positions past 0 index displayItems directly, because ColorAdapter binds with the
            // same indices.
            ItemInfo info = (ItemInfo) adapter.displayItems.get(position);
            callback.page.onItemSelected(position, info);
        }
    }
}

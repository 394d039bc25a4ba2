/*
 * Handles taps on ColorAdapter tiles, using the holder's layout position at tap time. Position 0
 * builds and shows a colour-wheel dialog, with an ActionListener on every wheel change, Save
 * backed by a MultiTypeWrapper of the holder and Cancel by DialogClickListener. Any other position
 * passes the position and its displayItems entry to the page of the adapter's SlideListener.
 */
package app.launcher.ui;

import android.view.View;

import app.compat.MultiTypeWrapper;
import app.home.ui.SlideListener;
import app.watchface2.WidgetRenderer;
import background.ItemInfo;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.dortanix.iphonelauncher.R;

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
        // Read at tap time, so a tap maps to the tile's current place in displayItems even after
        // rows move.
        int position = holder.getLayoutPosition();
        View iconView = holder.icon;

        if (position == 0) {

            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(iconView.getContext());
            String title = iconView.getContext().getString(R.string.change_background_image);
            builder.setTitle(title);
            ColorWheelRenderer renderer = WidgetRenderer.createWheelPainter(1);
            ColorPickerView pickerView = builder.getColorPickerView();
            pickerView.setRenderer(renderer);
            pickerView.setDensity(12);
            final ActionListener colorListener = new ActionListener(holder);
            builder.getColorPickerView().addOnColorSelectedListener(colorListener);
            // The row root kept at construction; the button labels come from its context.
            View itemView = this.view;
            String positiveText = itemView.getContext().getString(R.string.save);
            MultiTypeWrapper saveAction = new MultiTypeWrapper(holder, 4);
            // Save hands the picked colour to the wrapper.
            builder.setPositiveButton(positiveText, saveAction);
            String negativeText = itemView.getContext().getString(R.string.cancel);
            DialogClickListener dialogClickListener = new DialogClickListener(holder);
            builder.setNegativeButton(negativeText, dialogClickListener);

            builder.build().show();
        } else {

            SlideListener callback = holder.adapter.callback;
            ColorAdapter adapter = holder.adapter;
            ItemInfo info = (ItemInfo) adapter.displayItems.get(position);
            // The position passes through unchanged, so it indexes displayItems, not defaultItems
            // or resourceItems, whose indexes differ.
            callback.page.onColorPicked(position, info);
        }
    }
}

// Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder: a dialog that shows a
// ColorPickerView under a title, whose positive button hands the picked colour to its listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView colorPickerView;

    private ColorPickerDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.colorPickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerView getColorPickerView() {
        return this.colorPickerView;
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        this.builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int color = colorPickerView.getSelectedColor();
                // allColors holds just the one picked colour, whereas the library passes all of
                // the picker's selected colours.
                listener.onClick(dialog, color, new Integer[] {color});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Puts only the picker view in the dialog, with 16 dp padding on every side but the bottom,
     * and no lightness or alpha slider such as the library's builder can add.
     */
    public AlertDialog build() {
        Context context = this.builder.getContext();
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.setPadding(padding, padding, padding, 0);
        frame.addView(this.colorPickerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.builder.setView(frame);
        return this.builder.create();
    }
}

// Stand-in for the QuadFlask colour picker's ColorPickerClickListener: the picker dialog's positive
// button, told the colour picked (and every selected colour; this picker has one).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

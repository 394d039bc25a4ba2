// Stand-in for the QuadFlask colour picker's OnColorSelectedListener: told the colour the user
// picked on the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}

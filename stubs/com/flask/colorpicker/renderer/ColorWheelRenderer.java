// Stand-in for the QuadFlask colour picker's ColorWheelRenderer: draws the colour wheel, as rings
// of coloured circles centred on the option's canvas, when the picker view asks it to.
package com.flask.colorpicker.renderer;

public interface ColorWheelRenderer {

    void initWith(ColorWheelRenderOption option);

    void draw();
}

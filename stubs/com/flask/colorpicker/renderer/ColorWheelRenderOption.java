// Stand-in for the QuadFlask colour picker's ColorWheelRenderOption: the canvas and sizes a wheel
// renderer draws with.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;

public final class ColorWheelRenderOption {
    public Canvas canvas;
    public int density;
    public float maxRadius;
    public float cSize;
    public float strokeWidth;
    public float lightness;
    public float alpha;
}

// Stand-in for the QuadFlask colour picker's PaintBuilder: a new anti-aliased paint (newPaint),
// handed out by its holder (build).
package com.flask.colorpicker.builder;

import android.graphics.Paint;

public final class PaintBuilder {

    private PaintBuilder() {
    }

    public static PaintHolder newPaint() {
        return new PaintHolder();
    }

    public static final class PaintHolder {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private PaintHolder() {
        }

        public Paint build() {
            return this.paint;
        }
    }
}

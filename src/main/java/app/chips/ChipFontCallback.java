/*
 * Handles the t and u callbacks of its base class, u delivering a Typeface, in one of two modes
 * fixed at construction. Mode 0 targets a Chip: t does nothing, and u sets the chip's current text
 * again and requests layout and redraw so it is measured and drawn anew. Any other mode targets a
 * TextHelper: the text width is marked dirty, and the ChipBackgroundDrawable behind its weak
 * delegate reference is told the text size changed and invalidated.
 */
package app.chips;

import android.graphics.Typeface;

import app.text.TextDelegate;
import app.text.TextHelper;

import com.google.android.material.chip.Chip;

import java.lang.ref.WeakReference;

public final class ChipFontCallback extends com.bumptech.glide.c_2 {
    public final int mode;
    public final Object target;


    public ChipFontCallback(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    private final void setState(int i) {
    }

    @Override
    public final void t(int i) {
        switch (mode) {
            case 0:
                break;
            default:
                ((TextHelper)this.target).textWidthDirty = true;
                // The delegate is held weakly and may already be collected; a null result skips
                // the update, and a non-null one must be a ChipBackgroundDrawable or the cast
                // fails.
                TextDelegate delegate = (TextDelegate)((WeakReference)((TextHelper)this.target).delegateRef).get();
                if (delegate != null) {
                    ChipBackgroundDrawable drawable = (ChipBackgroundDrawable)delegate;
                    drawable.onTextSizeChange();
                    drawable.invalidateSelf();
                }
        }
    }

    @Override
    public final void u(Typeface typeface, boolean synchronous) {
        switch (mode) {
            case 0:
                Chip chip = (Chip)this.target;
                ChipBackgroundDrawable chipDrawable = chip.g;
                CharSequence text = chipDrawable.textVisible ? chipDrawable.chipText : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // In the TextHelper mode a synchronous result is ignored; only an asynchronous one
                // refreshes the drawable.
                if (!synchronous) {
                    ((TextHelper)this.target).textWidthDirty = true;
                    TextDelegate delegate = (TextDelegate)((WeakReference)((TextHelper)this.target).delegateRef).get();
                    if (delegate != null) {
                        ChipBackgroundDrawable drawable = (ChipBackgroundDrawable)delegate;
                        drawable.onTextSizeChange();
                        drawable.invalidateSelf();
                    }
                }
        }
    }
}

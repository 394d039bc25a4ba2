/*
 * Constant state for a wrapped drawable: the copy constructor calls newDrawable on the source's
 * inner c field and keeps its mutated flag, and newDrawable wraps a fresh copy of this state.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.drawable2.b_2;
import e2.h_2;

public final class WrappedDrawableState extends Drawable.ConstantState {

    public h_2 drawable;
    public boolean mutated;

    public WrappedDrawableState(WrappedDrawableState orig) {
        drawable = (h_2) orig.drawable.c.newDrawable();
        mutated = orig.mutated;
    }

    @NonNull
    @Override
    public Drawable newDrawable() {
        return new b_2(new WrappedDrawableState(this));
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    public WrappedDrawableState() {}
}

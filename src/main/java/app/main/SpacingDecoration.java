package app.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.W_2;

/**
 * Gives all four sides of each item's rect the same requiredSpacing.
 */
public final class SpacingDecoration extends W_2 {
    public int requiredSpacing;

    @Override
    public final void c(View view, Rect rect) {
        rect.bottom = rect.left = rect.top = rect.right = this.requiredSpacing;
    }
}

/*
 * Gives every item the same spacing on all four sides, so two adjacent items end up 2 ×
 * requiredSpacing apart, for example 16 px when it is 8.
 */
package app.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int requiredSpacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.bottom = rect.left = rect.top = rect.right = this.requiredSpacing;
    }
}

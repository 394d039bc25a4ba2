/*
 * Holder for views that need no per-position binding, such as the mode-2 preview card and footer.
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Handles a tap on an index cell by scrolling the page vertically. The adapter's source must be a
 * SlideListener.
 */
package app.launcher.ui;

import android.view.View;

import app.home.ui.SlideListener;
import java.util.ArrayList;

public final class DirectoryClickListener implements View.OnClickListener {

    public final IconViewHolder holder;

    public DirectoryClickListener(IconViewHolder iconViewHolder) {
        holder = iconViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.holder.getLayoutPosition();
        ItemAdapter adapter = this.holder.adapter;
        // Position 0 scrolls with no letter. Every other cell maps to the letter one slot earlier
        // in items, so position 3 reads items[2].
        if (i == 0) {
            ((SlideListener) adapter.source).page.scrollVertical(null);
            return;
        }
        SlideListener slideListener = (SlideListener) adapter.source;
        String letter = ((ArrayList<String>) adapter.items).get(i - 1);
        slideListener.page.scrollVertical(letter);
    }
}

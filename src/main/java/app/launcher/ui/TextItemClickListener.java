/*
 * On a tap, takes the string at the row's current layout position from the adapter's source array
 * and passes it to setItemText on the page of the SlideListener held in the adapter's items field.
 */
package app.launcher.ui;

import android.view.View;

import app.home.ui.SlideListener;

public final class TextItemClickListener implements View.OnClickListener {
    public final TextViewHolder holder;

    public TextItemClickListener(TextViewHolder textViewHolder) {
        this.holder = textViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TextViewHolder holder = this.holder;
        WidgetListAdapter adapter = holder.adapter;
        SlideListener callback = (SlideListener) adapter.items;
        String str = ((String[]) adapter.source)[holder.getLayoutPosition()];
        callback.page.setItemText(str);
    }
}

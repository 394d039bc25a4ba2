/*
 * Wraps one text row of WidgetListAdapter: the title TextView gets the adapter's host string once,
 * at creation, plus a TextItemClickListener that reports the tapped row's string.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final WidgetListAdapter adapter;
    public final TextView label;

    public TextViewHolder(WidgetListAdapter widgetListAdapter, View view) {
        super(view);
        this.adapter = widgetListAdapter;

        TextView textView = view.findViewById(R.id.title);
        this.label = textView;
        textView.setText((String) widgetListAdapter.host);
        textView.setOnClickListener(new TextItemClickListener(this));
    }
}

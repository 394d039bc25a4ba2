/*
 * Holds the title, icon and radio button of one language row; the constructor leaves all three
 * null, so they must be assigned before use.
 */
package app.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;
    public RadioButton radioButton;

    public LanguageViewHolder(View v) {
        super(v);
    }
}

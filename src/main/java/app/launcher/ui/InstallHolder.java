/*
 * Holds one provider icon in the picker list; the icon is found in the inflated row and its taps
 * go to an InstallClickListener for this holder.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class InstallHolder extends RecyclerView.ViewHolder
{
    public final ItemAdapter adapter;
    public final ImageView icon;
    
    public InstallHolder(final ItemAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.icon = (ImageView)view.findViewById(2131362150);
        this.icon.setOnClickListener((View.OnClickListener)new InstallClickListener(this));
    }
}

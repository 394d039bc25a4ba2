/*
 * Reports a tap on a preview image to the adapter's PositionCallback, using the holder's position
 * from the latest layout pass.
 */
package app.launcher.ui;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener
{
    public final PreviewHolder holder;
    
    public PreviewClickListener(final PreviewHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onClick(final View view) {
        final PreviewHolder holder = this.holder;
        holder.adapter.listener.onSelect(holder.getLayoutPosition());
    }
}

/*
 * Forwards a tap on a tile's badge to the adapter's source as a remove request for the tile's
 * current layout position.
 */
package app.launcher.ui;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener
{
    public final WidgetHolder holder;
    
    public RemoveClickListener(final WidgetHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onClick(final View view) {
        final WidgetHolder holder = this.holder;
        ((ItemActionListener)holder.adapter.source).onRemove(holder.getLayoutPosition());
    }
}

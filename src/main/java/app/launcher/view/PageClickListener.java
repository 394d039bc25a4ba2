/*
 * Forwards a click to the ItemActionListener held by the owning AppTileWithActions by calling its
 * onAction.
 */
package app.launcher.view;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {

    public final AppTileWithActions owner;

    public PageClickListener(AppTileWithActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onAction();
    }
}

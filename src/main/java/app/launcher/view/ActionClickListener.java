/*
 * Forwards a click on the tile's end button to the listener held by the owning AppTileView.
 */
package app.launcher.view;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final AppTileView owner;

    public ActionClickListener(AppTileView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onAction();
    }
}

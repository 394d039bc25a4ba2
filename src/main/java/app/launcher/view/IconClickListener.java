/*
 * Forwards a tap on a list row's action icon to the ItemActionListener held by the owning
 * AppListItemView.
 */
package app.launcher.view;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {

    public final AppListItemView owner;

    public IconClickListener(
            AppListItemView owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.listener.onAction();
    }

}

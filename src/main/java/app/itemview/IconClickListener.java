/*
 * Forwards a view's click to its AppIconView's onIconClick; AppIconView attaches it to the delete
 * badge.
 */
package app.itemview;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {
    public final AppIconView iconView;

    public IconClickListener(AppIconView iconView) {
        this.iconView = iconView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.iconView.onIconClick();
    }
}

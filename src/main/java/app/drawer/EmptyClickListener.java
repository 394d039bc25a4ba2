/*
 * One shared click listener whose onClick only reads AppBannerView.STATE_DEFAULT into a local and
 * changes no state.
 */
package app.drawer;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();
    @Override
    public final void onClick(View view) {
        int state = AppBannerView.STATE_DEFAULT;
    }
}

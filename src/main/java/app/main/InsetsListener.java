/*
 * Copies the window's top system inset into the spacer's height only when it is over 40 pixels, so
 * smaller values keep the earlier height. The insets are returned unchanged, so they are not
 * consumed.
 */
package app.main;

import android.view.View;
import android.view.WindowInsets;

import com.dortanix.iphonelauncher.p019ui.main.meme.StatusBarSpacer;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final StatusBarSpacer spacer;

    public InsetsListener(StatusBarSpacer spacer) {
        this.spacer = spacer;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (windowInsets.getSystemWindowInsetTop() > 40) {
            this.spacer.height = windowInsets.getSystemWindowInsetTop();
        }
        return windowInsets;
    }
}

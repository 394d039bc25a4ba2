package app.task;

import android.content.Context;
import android.graphics.Bitmap;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.io.File;

import app.drawer.AppDrawerPage;

/**
 * Gives the drawer page's app (AppDrawerPage.app) the icon style picked in the style grid, off the
 * main thread; mode 2 is the grid's pick. The style is 1 for the clock face, 2 for the generated
 * icon, or the id of a drawable, which is saved as the app's icon file. The page's handler then
 * hears message 1, which redraws the row and tells the home screen.
 */
public final class FetchTask implements Runnable {
    public final int style;
    public final int mode;
    public final AppDrawerPage page;

    public FetchTask(int style, int mode, AppDrawerPage page) {
        this.style = style;
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void run() {
        AppDrawerPage drawer = this.page;
        AppItem app = drawer.app;
        // The custom icon file of an earlier choice is dropped, as a reset does.
        if (app.getPathIcon() != null && !app.getPathIcon().isEmpty()) {
            new File(app.getPathIcon()).delete();
            app.setPathIcon((String) null);
        }
        if (this.style == 1 || this.style == 2) {
            app.setAppIconChange(this.style);
        } else {
            app.setAppIconChange(0);
            Context context = drawer.getContext();
            Bitmap icon = LauncherUtils.drawableToBitmap(context, context.getDrawable(this.style));
            // The millisecond timestamp gives each save its own file, icon<millis>.png.
            String path = LauncherUtils.getIconDir(context) + "/icon" + System.currentTimeMillis() + ".png";
            if (LauncherUtils.saveBitmap(path, icon)) {
                app.setPathIcon(path);
            }
        }
        drawer.handler.sendEmptyMessage(1);
    }
}

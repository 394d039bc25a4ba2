package app.library;

import android.content.Context;

import app.itemview.AppIconView;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

/**
 * One app icon in an App Library box: the icon fills the view and has no label. A tap reaches the
 * box's callback like any home icon, and HomeLayout.onClick opens the app.
 */
public final class LibraryAppView extends AppIconView {
    public LibraryAppView(Context context) {
        super(context);
        addView(this.icon, -1, -1);
    }

    @Override
    public void setApps(LauncherItem launcherItem) {
        super.setApps(launcherItem);
        if (launcherItem instanceof AppItem) {
            LauncherUtils.loadIconInto(this.icon, (AppItem) launcherItem, (int) (this.screenWidth * 0.155f));
        }
    }
}

/*
 * Folder icon variant whose icon image is a bitmap from LauncherUtils.createDrawableBitmap at 15%
 * of screen width, rather than the app's own icon. Plain AppItems are handled here, and every
 * other item type goes to FolderIconView.setApps.
 */
package app.itemview;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import android.content.Context;

public final class BitmapFolderIconView extends FolderIconView {
    public BitmapFolderIconView(Context context) {
        super(context);
    }

    @Override
    public final void onContentChanged(boolean z) {
        // The bitmap is rebuilt on any content change, whatever the item type.
        if (z) {
            this.icon.setImageBitmap(LauncherUtils.createDrawableBitmap((getResources().getDisplayMetrics().widthPixels * 15) / 100, getContext()));
        }
    }

    @Override
    public void setApps(LauncherItem launcherItem) {
        // For an AppItem this skips FolderIconView.setApps, so neither the custom label nor the
        // notification count is applied.
        if (launcherItem instanceof AppItem) {
            this.apps = launcherItem;
            this.label.setText(launcherItem.getLabel());
            this.icon.setImageBitmap(LauncherUtils.createDrawableBitmap((getResources().getDisplayMetrics().widthPixels * 15) / 100, getContext()));
            return;
        }
        super.setApps(launcherItem);
    }
}

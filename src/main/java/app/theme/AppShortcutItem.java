/*
 * Holds the settings of a widget that stands for one app: the target package name, whether a
 * background is drawn, and that background's color. Gson reads and writes each field under its
 * SerializedName key.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import android.graphics.Color;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

public final class AppShortcutItem extends WidgetItem {
    @SerializedName("colorBg") private int backgroundColor;
    @SerializedName("pkg") private String packageName;
    @SerializedName("showBg") private boolean showBackground;

    public AppShortcutItem(String label) {
        // The span is fixed at 2x2 and the item id at -1, whereas the other items here take the
        // current time as their id.
        super(2, 2, label, -1L);
        this.showBackground = true;
        // parseColor reads #AARRGGBB, so the first hex pair sets the alpha of this default
        // background.
        this.backgroundColor = Color.parseColor("#30111111");
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isShowBackground() {
        return this.showBackground;
    }

    public final void setBackgroundColor(int value) {
        this.backgroundColor = value;
    }

    public final void setPackageName(String value) {
        this.packageName = value;
    }

    public final void setShowBackground(boolean value) {
        this.showBackground = value;
    }
}

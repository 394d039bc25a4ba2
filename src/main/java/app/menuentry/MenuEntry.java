package app.menuentry;

import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

/**
 * One row of the long-press menu: either an action, named by its label string id (which also
 * tells the click handler what to do) and an icon resource, or an app shortcut with its icon.
 */
public final class MenuEntry {
    public int labelRes;
    public int iconRes;
    public Drawable icon;
    public ShortcutInfo shortcut;

    public MenuEntry(int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public MenuEntry() {
    }
}

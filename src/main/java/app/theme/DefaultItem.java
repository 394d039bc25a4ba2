package app.theme;

import com.dortanix.iphonelauncher.itemapp.WidgetItem;

/**
 * Plain widget item with no theme fields of its own.
 */
public final class DefaultItem extends WidgetItem {
    public DefaultItem(int spanX, int spanY, String label, long itemId) {
        super(spanX, spanY, label, itemId);
    }
}

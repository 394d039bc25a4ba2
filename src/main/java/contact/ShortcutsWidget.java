package contact;

import android.content.Context;

/**
 * Large contacts card (4 by 4): up to nine contacts, three by three.
 */
public final class ShortcutsWidget extends ContactView {
    public ShortcutsWidget(Context context) {
        super(context, 3, 3);
    }
}

package contact;

import android.content.Context;

/**
 * Large contacts card (4 by 4): six contacts, three by two, the six slots of its editor card.
 */
public final class ShortcutsWidget extends ContactView {
    public ShortcutsWidget(Context context) {
        super(context, 3, 2);
    }
}

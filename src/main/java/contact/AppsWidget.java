package contact;

import android.content.Context;

/**
 * Small contacts card (2 by 2): one contact.
 */
public final class AppsWidget extends ContactView {
    public AppsWidget(Context context) {
        super(context, 1, 1);
    }
}

package contact;

import android.content.Context;

/**
 * Wide contacts card (4 by 2): up to four contacts in a row.
 */
public final class SearchWidget extends ContactView {
    public SearchWidget(Context context) {
        super(context, 4, 1);
    }
}

package launcher.widgets;

import android.content.Context;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.AppUtils;

import app.compat.MultiTypeWrapper;
import app.folder.FolderView;
import app.theme.ContactList;
import contact.AppsWidget;
import contact.SearchWidget;
import contact.ShortcutsWidget;

/**
 * Add page of the contacts widget (mode 1, opened once READ_CONTACTS is granted). The phone's
 * contacts load in the background, and up to six of them, picked at random, go into card, the
 * ContactList that is added (MultiTypeWrapper.onListReady): one shows on the small card, four on
 * the wide one and all on the large one.
 */
public final class WidgetCard extends FolderView {
    public final int mode;
    public final ContactList card;
    public final AppsWidget appsWidget;
    public final SearchWidget searchWidget;
    public final ShortcutsWidget shortcutsWidget;

    public WidgetCard(Context context, int mode) {
        super(context);
        this.mode = mode;
        setLabel(2131231213, getResources().getString(R.string.contacts));
        this.iconView.setImageResource(R.drawable.ic_app_contacts);
        showTexts(new int[]{R.string.contacts}, new int[]{R.string.contacts_description});
        this.card = new ContactList(context.getString(R.string.contacts));
        this.appItem = this.card;
        this.appsWidget = new AppsWidget(context);
        getCard(0).addView(this.appsWidget, -1, -1);
        this.searchWidget = new SearchWidget(context);
        getCard(1).addView(this.searchWidget, -1, -1);
        this.shortcutsWidget = new ShortcutsWidget(context);
        getCard(2).addView(this.shortcutsWidget, -1, -1);
        AppUtils.startLoading(context, new MultiTypeWrapper(this, 14));
    }
}

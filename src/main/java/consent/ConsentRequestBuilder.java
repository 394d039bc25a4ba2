package consent;

import app.itemview.ContactItemView;
import com.dortanix.iphonelauncher.utils.ListCallback;
import drag.DragResult;
import search.ContactSearchLayout;

import java.util.ArrayList;

/**
 * A one-field holder used in several roles; what target is tells the role: the HomePageView for
 * the widget-page drag result, the ContactItemView for the touch result of its contact view, the
 * folder.FolderView for a folder drag state, the search's ContactSearchLayout for the loaded
 * contacts.
 */
public final class ConsentRequestBuilder implements DragResult, ListCallback {
    public final Object target;

    public ConsentRequestBuilder(Object target) {
        this.target = target;
    }

    /**
     * Contact view role: a contact was touched, so the contacts card becomes the item that the
     * home layout's gesture acts on.
     */
    public final void onContactTouched() {
        ContactItemView itemView = (ContactItemView) this.target;
        if (itemView.touchListener != null) {
            itemView.touchListener.onItemClicked(itemView);
        }
    }

    /**
     * Contact search role: the phone's contacts are loaded; the search keeps them and matches the
     * query typed meanwhile.
     */
    @Override
    public final void onListReady(ArrayList list) {
        ContactSearchLayout layout = (ContactSearchLayout) this.target;
        layout.contacts.addAll(list);
        layout.filterContacts(layout.query);
    }
}

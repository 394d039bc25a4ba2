package listing;

import com.dortanix.iphonelauncher.itemapp.AppItem;

/**
 * Owner of a list of app rows with their category (WidgetListAdapter mode 6): told which app's
 * row was tapped.
 */
public interface AppRowHost {
    void onAppClicked(AppItem appItem);
}

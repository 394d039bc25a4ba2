/*
 * Orders apps by label ignoring case, lower-casing both labels in the default locale before
 * comparing; INSTANCE is the shared comparator.
 */
package search;

import com.dortanix.iphonelauncher.itemapp.AppItem;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    public static final AppNameComparator INSTANCE = new AppNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((AppItem) obj).getLabel().toLowerCase().compareTo(((AppItem) obj2).getLabel().toLowerCase());
    }
}

/*
 * Orders AppItem objects by label with String.compareTo, which is case-sensitive, so "Zoom" sorts
 * before "apple"; a non-AppItem argument fails the cast.
 */
package app.drawer;

import com.dortanix.iphonelauncher.itemapp.AppItem;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    public static final AppNameComparator INSTANCE = new AppNameComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((AppItem)first).getLabel().compareTo(((AppItem)second).getLabel());
    }
}

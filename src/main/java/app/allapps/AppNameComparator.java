/*
 * Orders app items by label with String.compareTo, which is case-sensitive, so "Zoo" sorts before
 * "apple".
 */
package app.allapps;

import com.dortanix.iphonelauncher.itemapp.AppItem;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    public static final AppNameComparator INSTANCE = new AppNameComparator();


    @Override
    public final int compare(Object obj, Object obj2) {
        return ((AppItem) obj).getLabel().compareTo(((AppItem) obj2).getLabel());
    }
}

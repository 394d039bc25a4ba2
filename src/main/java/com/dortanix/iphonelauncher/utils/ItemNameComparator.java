/*
 * Orders contact items by their names' compareTo; INSTANCE is stateless and shareable, and a null
 * name on the left throws.
 */
package com.dortanix.iphonelauncher.utils;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator {

    public static final ItemNameComparator INSTANCE = new ItemNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((app.contacts.ContactItem)obj).getName().compareTo(((app.contacts.ContactItem)obj2).getName());
    }
}

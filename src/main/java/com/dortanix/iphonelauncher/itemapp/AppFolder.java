/*
 * A launcher folder (item type 1) holding AppItem entries in insertion order. The update and
 * remove methods find an entry by scanning for the first one whose package name and class name
 * both equal the given pair. They act only on that first match and then stop.
 */
package com.dortanix.iphonelauncher.itemapp;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppFolder extends LauncherItem {
    /**
     * Raw list whose elements are cast to AppItem on read, so any other element type would throw
     * ClassCastException there.
     */
    public final ArrayList apps;

    public AppFolder(AppItem appItem, String label) {
        super(1, label);
        ArrayList arrayList = new ArrayList();
        this.apps = arrayList;
        arrayList.add(appItem);
    }

    public AppFolder(String label) {
        super(1, label);
        this.apps = new ArrayList();
    }

    /**
     * Changes only labelChange, not the base label; an unmatched pair leaves the folder unchanged
     * without any signal.
     */
    public final void updateLabel(String packageName, String className, String labelChange) {
        Iterator it = this.apps.iterator();
        while (it.hasNext()) {
            AppItem appItem = (AppItem) it.next();
            if (appItem.getPackageName().equals(packageName) && appItem.getClassName().equals(className)) {
                appItem.setLabelChange(labelChange);
                return;
            }
        }
    }

    /**
     * Sets pathIcon and appIconChange together and returns true only when a matching entry was
     * found.
     */
    public final boolean updateIcon(int appIconChange, String packageName, String className, String pathIcon) {
        Iterator it = this.apps.iterator();
        while (it.hasNext()) {
            AppItem appItem = (AppItem) it.next();
            if (appItem.getPackageName().equals(packageName) && appItem.getClassName().equals(className)) {
                appItem.setPathIcon(pathIcon);
                appItem.setAppIconChange(appIconChange);
                return true;
            }
        }
        return false;
    }
    public final boolean removeApp(String packageName, String className) {
        Iterator it = this.apps.iterator();
        while (it.hasNext()) {
            AppItem appItem = (AppItem) it.next();
            if (appItem.getPackageName().equals(packageName) && appItem.getClassName().equals(className)) {
                // Removing through the list while iterating is allowed here only because the
                // method returns immediately; continuing the loop would make the iterator throw
                // ConcurrentModificationException.
                this.apps.remove(appItem);
                return true;
            }
        }
        return false;
    }
}

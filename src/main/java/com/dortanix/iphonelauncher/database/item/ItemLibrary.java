package com.dortanix.iphonelauncher.database.item;

import com.dortanix.iphonelauncher.itemapp.AppItem;

import l2.b_2;

public class ItemLibrary {

    @b_2("pkg")
    public String pkg;

    @b_2("className")
    public String className;

    @b_2("category")
    public int category;

    public ItemLibrary() {
    }

    /**
     * Copies only package, class and category. Labels, icon overrides and system flag are not
     * kept.
     */
    public ItemLibrary(AppItem app) {
        this.pkg = app.getPackageName();
        this.className = app.getClassName();
        this.category = app.getCategory();
    }
}

/*
 * Gson-mapped entry that keeps an app's identity and category.
 */
package com.dortanix.iphonelauncher.database.item;

import com.dortanix.iphonelauncher.itemapp.AppItem;

import com.google.gson.annotations.SerializedName;

public class ItemLibrary {

    @SerializedName("pkg")
    public String pkg;

    @SerializedName("className")
    public String className;

    @SerializedName("category")
    public int category;

    public ItemLibrary() {
    }

    /**
     * Copies only package, class and category from a live AppItem; the label and icon data are not
     * kept.
     */
    public ItemLibrary(AppItem app) {
        this.pkg = app.getPackageName();
        this.className = app.getClassName();
        this.category = app.getCategory();
    }
}

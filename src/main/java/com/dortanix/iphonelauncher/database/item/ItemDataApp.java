/*
 * Gson-mapped saved customization for one app: AppItem(ItemDataApp) reads pkg, className, pathIcon
 * and appIconChange, and stores label as its labelChange.
 */
package com.dortanix.iphonelauncher.database.item;

import com.google.gson.annotations.SerializedName;

public class ItemDataApp {
    @SerializedName("pkg")
    public String pkg;

    @SerializedName("appIconChange")
    public int appIconChange;

    @SerializedName("label")
    public String label;

    @SerializedName("pathIcon")
    public String pathIcon;

    @SerializedName("className")
    public String className;
}

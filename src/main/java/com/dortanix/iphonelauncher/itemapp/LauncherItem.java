/*
 * Base for everything placed on the launcher grid: a label, a span in cells, and an item type that
 * subclasses fix as 0 for apps, 1 for folders and 2 for widgets. New items start at 1×1.
 */
package com.dortanix.iphonelauncher.itemapp;

import com.google.gson.annotations.SerializedName;

public abstract class LauncherItem {
    @SerializedName("label")
    protected String label;

    @SerializedName("spanX")
    protected int spanX;

    @SerializedName("spanY")
    protected int spanY;

    @SerializedName("itemType")
    protected int itemType;

    public LauncherItem(int itemType, String label) {
        this.spanX = 1;
        this.spanY = 1;
        this.label = label;
        this.itemType = itemType;
    }

    /**
     * Cells covered by the item, e.g. a 2×2 widget gives 4.
     */
    public final int getArea() {
        return this.spanX * this.spanY;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getSpanX() {
        return this.spanX;
    }

    public final int getSpanY() {
        return this.spanY;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setSpanX(int spanX) {
        this.spanX = spanX;
    }

    public final void setSpanY(int spanY) {
        this.spanY = spanY;
    }
}

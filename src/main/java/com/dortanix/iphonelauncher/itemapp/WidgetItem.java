/*
 * Grid widget (item type 2) with its own id, span and grid location. The span given to the
 * constructor replaces the 1×1 default, and the location is set later through setLocation.
 */
package com.dortanix.iphonelauncher.itemapp;

import com.google.gson.annotations.SerializedName;

public abstract class WidgetItem extends LauncherItem {
    @SerializedName("id")
    private long itemId;

    @SerializedName("locX")
    private int locX;

    @SerializedName("locY")
    private int locY;

    public WidgetItem(int spanX, int spanY, String label, long itemId) {
        super(2, label);
        // Both coordinates start at -1 and keep that value until setLocation is called.
        this.locX = -1;
        this.locY = -1;
        this.itemId = itemId;
        // Assigned after super, which sets both spans to 1 first.
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public final long getItemId() {
        return this.itemId;
    }

    public final int getLocX() {
        return this.locX;
    }

    public final int getLocY() {
        return this.locY;
    }

    public final void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public final void setLocation(int locX, int locY) {
        this.locX = locX;
        this.locY = locY;
    }
}

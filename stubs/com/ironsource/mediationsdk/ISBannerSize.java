// Stand-in for IronSource's ISBannerSize: a banner's size in dp.
package com.ironsource.mediationsdk;

/**
 * Unlike the SDK: only RECTANGLE, and no size getters.
 */
public final class ISBannerSize {
    public static final ISBannerSize RECTANGLE = new ISBannerSize("RECTANGLE", 300, 250);

    private final String description;
    private final int width;
    private final int height;

    public ISBannerSize(String description, int width, int height) {
        this.description = description;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return this.description + " " + this.width + "x" + this.height;
    }
}

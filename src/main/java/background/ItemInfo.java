package background;

/**
 * A background choice of the colour lists: an image file (imagePath) or colours. A non-empty
 * imagePath wins over the colours.
 */
public final class ItemInfo {
    public final ItemInfo2 colors;
    public final String imagePath;

    public ItemInfo(ItemInfo2 colors, String imagePath) {
        this.colors = colors;
        this.imagePath = imagePath;
    }
}

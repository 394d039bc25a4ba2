package background;

/**
 * Colours of a background choice: a gradient from color1 through color2 to color3. color2 is -1
 * for a two-colour gradient, and both color2 and color3 are -1 for a plain colour.
 */
public final class ItemInfo2 {
    public final int color1;
    public final int color2;
    public final int color3;

    public ItemInfo2(int color1, int color2, int color3) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
    }

    public ItemInfo2(int color) {
        this(color, -1, -1);
    }
}

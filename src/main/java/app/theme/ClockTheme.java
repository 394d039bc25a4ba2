/*
 * Holds the look of a clock widget: a background image, three colors, a text color, an extra
 * color, a font, a circle flag and a style number, all mapped by Gson. A new clock starts at style
 * 6, and every other field keeps its Java default. copyFrom applies another clock's look while
 * keeping this item's span, label and id. The copy constructor clones all of that together with
 * the source's span, label and item id.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

public final class ClockTheme extends WidgetItem {
    @SerializedName("imBg") private String backgroundImage;
    @SerializedName("color1") private int color1;
    @SerializedName("color2") private int color2;
    @SerializedName("color3") private int color3;
    @SerializedName("colorText") private int colorText;
    @SerializedName("font") private String font;
    @SerializedName("colorOther") private int colorOther;
    /**
     * Nothing here sets this flag except the setter, copying and Gson, so a fresh clock has it
     * false.
     */
    @SerializedName("circle") private boolean circle;
    /**
     * A plain number that nothing in this file checks against a range. The constructor gives it 6,
     * and a copy takes the source's value.
     */
    @SerializedName("style") private int style;

    public final int getColor1() {
        return color1;
    }

    public final int getColor2() {
        return color2;
    }

    public final int getColor3() {
        return color3;
    }

    public final int getColorOther() {
        return colorOther;
    }

    public final int getColorText() {
        return colorText;
    }

    public final String getFont() {
        return font;
    }

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int value) {
        this.style = value;
    }

    public ClockTheme(String label) {
        // The span is fixed at 2x2, and the item id is the creation time in milliseconds from
        // System.currentTimeMillis.
        super(2, 2, label, System.currentTimeMillis());
        this.style = 6;
    }

    /**
     * Style and circle are copied together with the colors, so the whole look of other is taken
     * over. Span, label and id stay as they were.
     */
    public final void copyFrom(ClockTheme other) {
        this.style = other.style;
        this.backgroundImage = other.backgroundImage;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorText = other.colorText;
        this.font = other.font;
        this.colorOther = other.colorOther;
        this.circle = other.circle;
    }

    public ClockTheme(ClockTheme other) {
        // The copy keeps the source's item id instead of stamping a new time.
        super(other.spanX, other.spanY, other.label, other.getItemId());
        this.style = other.style;
        this.backgroundImage = other.backgroundImage;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorText = other.colorText;
        this.font = other.font;
        this.colorOther = other.colorOther;
        this.circle = other.circle;
    }

    public final void setColor1(int value) {
        this.color1 = value;
    }

    public final void setColor2(int value) {
        this.color2 = value;
    }

    public final void setColor3(int value) {
        this.color3 = value;
    }

    public final void setColorOther(int value) {
        this.colorOther = value;
    }

    public final void setColorText(int value) {
        this.colorText = value;
    }

    public final boolean isCircle() {
        return this.circle;
    }

    public final void setCircle(boolean value) {
        this.circle = value;
    }

    public final void setFont(String value) {
        this.font = value;
    }

    public final void setBackgroundImage(String value) {
        this.backgroundImage = value;
    }
}

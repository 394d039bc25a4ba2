/*
 * Holds the look of a calendar widget: a background image, three general colors, one color for
 * today and one for other days, and a font, all stored as Gson-mapped fields. There are two ways
 * to take the look of another instance. The copy constructor builds a new item that also carries
 * the other's span, label and item id. copyFrom overwrites only the theme fields and keeps this
 * item's own span, label and id.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

public final class CalendarTheme extends WidgetItem {
    /**
     * Saved JSON is matched on these SerializedName keys, not on the Java names, so a field can be
     * renamed but its key must stay as it is.
     */
    @SerializedName("imBg") private String backgroundImage;
    @SerializedName("color1") private int color1;
    @SerializedName("color2") private int color2;
    @SerializedName("color3") private int color3;
    @SerializedName("colorOther") private int colorOther;
    @SerializedName("colorToday") private int colorToday;
    @SerializedName("font") private String font;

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

    public final int getColorToday() {
        return colorToday;
    }

    public final String getFont() {
        return font;
    }

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public CalendarTheme(int spanX, int spanY, String label, long itemId) {
        super(spanX, spanY, label, itemId);
    }

    /**
     * The span, label and item id stay as they are, so the item keeps its place and identity and
     * only its look changes. The argument must not be null.
     */
    public final void copyFrom(CalendarTheme other) {
        this.backgroundImage = other.backgroundImage;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorToday = other.colorToday;
        this.colorOther = other.colorOther;
        this.font = other.font;
    }

    public CalendarTheme(CalendarTheme other) {
        // The copy keeps the original's item id, so the two objects report the same id.
        super(other.getSpanX(), other.getSpanY(), other.label, other.getItemId());
        this.backgroundImage = other.backgroundImage;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorToday = other.colorToday;
        this.colorOther = other.colorOther;
        this.font = other.font;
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

    public final void setColorToday(int value) {
        this.colorToday = value;
    }

    public final void setFont(String value) {
        this.font = value;
    }

    public final void setBackgroundImage(String value) {
        this.backgroundImage = value;
    }
}

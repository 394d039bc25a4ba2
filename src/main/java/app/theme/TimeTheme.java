/*
 * Holds the look of a time widget: a style number, a background image, three colors, a text color,
 * a main font and a second font, and a CityZone to show. All of these are Gson fields. A new item
 * starts at style 7 with no zone. copyFrom takes the look and zone of another item and keeps this
 * item's span, label and id. The copy constructor takes all of that plus the source's span, label
 * and item id.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import timezone.CityZone;

public final class TimeTheme extends WidgetItem {
    @SerializedName("style") private int style;
    @SerializedName("imBg") private String backgroundImage;
    @SerializedName("color1") private int color1;
    @SerializedName("color2") private int color2;
    @SerializedName("color3") private int color3;
    @SerializedName("colorText") private int colorText;
    /**
     * The constructor leaves this null, and this class has no setter for it, so only Gson,
     * copyFrom or the copy constructor fill it. Copies share the same CityZone object.
     */
    @SerializedName("itemTimeShow") private CityZone timeShow;
    @SerializedName("font") private String font;
    @SerializedName("font1") private String secondaryFont;

    public final int getColor1() {
        return color1;
    }

    public final int getColor2() {
        return color2;
    }

    public final int getColor3() {
        return color3;
    }

    public final int getColorText() {
        return colorText;
    }

    public final String getFont() {
        return font;
    }

    public final String getSecondaryFont() {
        return secondaryFont;
    }

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final CityZone getTimeShow() {
        return this.timeShow;
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int value) {
        this.style = value;
    }

    public TimeTheme(String label) {
        // The span is fixed at 2x2, the item id is the current time in milliseconds, and the style
        // starts at 7.
        super(2, 2, label, System.currentTimeMillis());
        this.style = 7;
    }

    /**
     * The zone is copied together with the look, so the two items then point at one CityZone
     * object. Span, label and id stay as they were.
     */
    public final void copyFrom(TimeTheme other) {
        this.style = other.style;
        this.timeShow = other.timeShow;
        this.backgroundImage = other.backgroundImage;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorText = other.colorText;
        this.font = other.font;
        this.secondaryFont = other.secondaryFont;
    }

    public TimeTheme(TimeTheme other) {
        // The copy keeps the source's item id and shares its CityZone.
        super(other.spanX, other.spanY, other.label, other.getItemId());
        this.style = other.style;
        this.timeShow = other.timeShow;
        this.backgroundImage = other.backgroundImage;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorText = other.colorText;
        this.font = other.font;
        this.secondaryFont = other.secondaryFont;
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

    public final void setColorText(int value) {
        this.colorText = value;
    }

    public final void setFont(String value) {
        this.font = value;
    }

    public final void setSecondaryFont(String value) {
        this.secondaryFont = value;
    }

    public final void setBackgroundImage(String value) {
        this.backgroundImage = value;
    }
}

/*
 * Holds the look of a chat widget: a background image, an avatar, three colors, a text color and a
 * font, as Gson-mapped fields. copyFrom moves only these theme fields onto an existing item. The
 * copy constructor also takes span, label and item id, so the new object carries the same id as
 * its source. The strings are shared as references and the ints are copied by value.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

public final class ChatTheme extends WidgetItem {
    /**
     * Gson stores each field under its SerializedName key, so a changed key no longer matches JSON
     * written before.
     */
    @SerializedName("imBg") private String backgroundImage;
    @SerializedName("color1") private int color1;
    @SerializedName("color2") private int color2;
    @SerializedName("color3") private int color3;
    @SerializedName("colorText") private int colorText;
    @SerializedName("font") private String font;
    @SerializedName("avatar") private String avatar;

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

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final String getAvatar() {
        return avatar;
    }

    public ChatTheme(int spanX, int spanY, String label, long itemId) {
        super(spanX, spanY, label, itemId);
    }

    /**
     * Span, label and item id are left alone. Fields that are null in the other item become null
     * here.
     */
    public final void copyFrom(ChatTheme other) {
        this.backgroundImage = other.backgroundImage;
        this.avatar = other.avatar;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorText = other.colorText;
        this.font = other.font;
    }

    public ChatTheme(ChatTheme other) {
        // Span is read straight from the inherited fields, and the item id is reused rather than
        // given a new one.
        super(other.spanX, other.spanY, other.label, other.getItemId());
        this.backgroundImage = other.backgroundImage;
        this.avatar = other.avatar;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorText = other.colorText;
        this.font = other.font;
    }

    public final void setAvatar(String value) {
        this.avatar = value;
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

    public final void setBackgroundImage(String value) {
        this.backgroundImage = value;
    }
}

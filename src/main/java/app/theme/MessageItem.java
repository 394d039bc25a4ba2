/*
 * Holds the look and data of a message widget: two avatars, a background image, three colors, a
 * text color, the content, a main font and a second font, a style number, a time value and an
 * optional list of icons, all mapped by Gson. A new item starts at style 5. copyFrom overwrites
 * all thirteen of these fields and keeps span, label and id. The copy constructor also carries
 * span, label and item id from its source. Lists and strings pass by reference, so a copy and its
 * source share the same icons list.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.PathIconData;
import java.util.ArrayList;

public final class MessageItem extends WidgetItem {
    /**
     * Null on a new item, until the editor's icon tab sets it.
     */
    @SerializedName("arrIcon") private ArrayList<PathIconData> icons;
    @SerializedName("ava1") private String avatar1;
    /**
     * Unlike avatar1, this field has no getter or setter in this class. It moves only through
     * Gson, copyFrom and the copy constructor.
     */
    @SerializedName("ava2") private String avatar2;
    @SerializedName("imBg") private String backgroundImage;
    @SerializedName("color1") private int color1;
    @SerializedName("color2") private int color2;
    @SerializedName("color3") private int color3;
    @SerializedName("colorText") private int colorText;
    @SerializedName("content") private String content;
    @SerializedName("font") private String font;
    /**
     * Gson stores this under the key font1, separate from the key font of the main font. Both are
     * null until they are set.
     */
    @SerializedName("font1") private String secondaryFont;
    @SerializedName("style") private int style;
    @SerializedName("time") private long time;

    /**
     * This field-by-field copy leaves span, label and id untouched. The icons list ends up shared
     * between the two items, not duplicated.
     */
    public final void copyFrom(MessageItem other) {
        this.style = other.style;
        this.backgroundImage = other.backgroundImage;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorText = other.colorText;
        this.font = other.font;
        this.secondaryFont = other.secondaryFont;
        this.time = other.time;
        this.icons = other.icons;
        this.content = other.content;
        this.avatar1 = other.avatar1;
        this.avatar2 = other.avatar2;
    }

    /**
     * This returns the stored list itself, which is null until setIcons, copying or Gson fills it.
     */
    public final ArrayList getIcons() {
        return this.icons;
    }

    public final String getAvatar1() {
        return this.avatar1;
    }

    public final int getColor1() {
        return this.color1;
    }

    public final int getColor2() {
        return this.color2;
    }

    public final int getColor3() {
        return this.color3;
    }

    public final int getColorText() {
        return this.colorText;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getFont() {
        return this.font;
    }

    public final String getSecondaryFont() {
        return this.secondaryFont;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final int getStyle() {
        return this.style;
    }

    public final long getTime() {
        return this.time;
    }

    public MessageItem(String label) {
        // The span is fixed at 2x2, the item id is the creation time in milliseconds, and the
        // style starts at 5.
        super(2, 2, label, System.currentTimeMillis());
        this.style = 5;
    }

    public MessageItem(MessageItem other) {
        // The new item reports the same item id as its source and points at the same icons list.
        super(other.spanX, other.spanY, other.label, other.getItemId());
        this.style = other.style;
        this.backgroundImage = other.backgroundImage;
        this.color1 = other.color1;
        this.color2 = other.color2;
        this.color3 = other.color3;
        this.colorText = other.colorText;
        this.font = other.font;
        this.secondaryFont = other.secondaryFont;
        this.time = other.time;
        this.icons = other.icons;
        this.content = other.content;
        this.avatar1 = other.avatar1;
        this.avatar2 = other.avatar2;
    }

    public final void setIcons(ArrayList value) {
        this.icons = value;
    }

    public final void setAvatar1(String value) {
        this.avatar1 = value;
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

    public final void setContent(String value) {
        this.content = value;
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

    public final void setStyle(int value) {
        this.style = value;
    }

    public final void setTime(long value) {
        this.time = value;
    }
}

/*
 * One language row: its name, code and list index, plus a selected flag that starts false and is
 * toggled by row clicks.
 */
package app.language;

public final class LanguageItem {
    public final String name;
    public final String code;
    public final int index;
    public boolean selected;

    public LanguageItem(String name, String code, int index) {
        this.name = name;
        this.code = code;
        this.index = index;
        selected = false;
    }
}

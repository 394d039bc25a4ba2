package options;

/**
 * One entry of a list of choices: an id and the text shown for it.
 */
public class OptionItem {
    public final int id;
    public final String label;

    public OptionItem(int id, String label) {
        this.id = id;
        this.label = label;
    }
}

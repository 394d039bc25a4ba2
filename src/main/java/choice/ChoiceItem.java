package choice;

/**
 * One option of RadioChoiceDialog: the id reported back when it is checked, and its text.
 */
public final class ChoiceItem {
    public final int id;
    public final String label;

    public ChoiceItem(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }
}

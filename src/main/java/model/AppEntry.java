package model;

/**
 * Plain record of one app as MyApp keeps it between screens: label and component, plus the
 * user's label, icon file, bundled drawable, live-icon kind and category.
 */
public class AppEntry {
    public String label;
    public String packageName;
    public String className;
    public String labelChange;
    public String pathIcon;
    public int image;
    public int appIconChange;
    public int category;
}

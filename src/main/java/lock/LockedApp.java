package lock;

/**
 * One app picked by package and activity class, as saved in the "hide_apps" and "lock_apps"
 * lists.
 */
public class LockedApp {
    public String packageName;
    public String className;
}

package app.drawer;

/**
 * The activity that hosts an AppDrawerPage; back presses reach the page through it.
 */
public interface BackPressHost {
}

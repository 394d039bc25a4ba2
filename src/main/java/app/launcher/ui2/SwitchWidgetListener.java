package app.launcher.ui2;

/**
 * Receives the changes of a SwitchWidget's switch. The switch's change listener casts it back to
 * the settings handler that set it.
 */
public interface SwitchWidgetListener {
}

package folder;

/**
 * Receives the results of the folder popup. PageController2 implements it and the folder views
 * cast it back to reach the home layout.
 */
public interface FolderListener {
}

/*
 * Callback that receives a selected string.
 */
package app.dialog;

public interface TextListener {
    void onTextSelected(String str);
}

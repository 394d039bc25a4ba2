/*
 * Two-way result callback that the confirmation dialogs call before they close.
 */
package app.dialog;

public interface DialogCallback {
    void onConfirm();

    void onCancel();
}

/*
 * Callback contract for reporting a SwitchView's new checked state to a listener.
 */
package app.main;

import com.dortanix.iphonelauncher.p019ui.main.meme.SwitchView;

public interface SwitchChangeListener {
    void onSwitchChanged(SwitchView switchView, boolean isChecked);
}

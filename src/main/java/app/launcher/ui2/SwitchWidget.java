package app.launcher.ui2;

import android.content.Context;
import android.widget.RelativeLayout;

import com.dortanix.iphonelauncher.p019ui.main.meme.SwitchView;

/**
 * Holder of one SwitchView. Changes of the switch are passed on to listener, which may be null.
 */
public final class SwitchWidget extends RelativeLayout {
    public SwitchView switchView;
    public SwitchWidgetListener listener;

    public SwitchWidget(Context context) {
        super(context);
    }

    public void setStatusResult(SwitchWidgetListener listener) {
        this.listener = listener;
    }
}

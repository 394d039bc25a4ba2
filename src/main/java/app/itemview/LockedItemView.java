/*
 * Serves as the base for card items that can be covered by a text label. The label lives inside
 * overlayContainer, which setApps places in the card. updateLockOverlay reads two preference
 * flags, adds the label when neither is true and removes it otherwise. Subclasses add their
 * content to overlayContainer, and several of them call updateLockOverlay from refreshState.
 */
package app.itemview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.AppUtils;

public abstract class LockedItemView extends CardItemView {
    
    public final TextM overlayText;
    public final RelativeLayout overlayContainer;

    public LockedItemView(Context context) {
        super(context);
        this.overlayContainer = new RelativeLayout(context);
        
        // Padding and text size are both 3% of screen width: 32 px and 32.4 px at 1080 px.
        int padding = (getResources().getDisplayMetrics().widthPixels * 3) / 100;
        
        TextM text = new TextM(context);
        this.overlayText = text;
        text.setTextColor(-1);
        text.setBackgroundColor(Color.parseColor("#b0000000"));
        
        float textSize = (getResources().getDisplayMetrics().widthPixels * 3.0f) / 100.0f;
        // Unit 0 means the text size is given in raw pixels.
        text.setTextSize(0, textSize);
        // Gravity 17 centres the text both horizontally and vertically.
        text.setGravity(17); 
        text.setPadding(padding, padding, padding, padding);
        text.setText(2131886187);
    }

    public final void updateLockOverlay() {
        Context context = getContext();
        
        // Check preferences
        boolean hasPayPrefs = AppUtils.getPreferences(context).getBoolean("pay", true);
        if (!hasPayPrefs) {
            SharedPreferences prefs = context.getSharedPreferences("sharedpreferences", 0);
            hasPayPrefs = prefs.getBoolean("pay_subs", false);
        }
        
        boolean shouldShowOverlay = hasPayPrefs;
        TextM text = this.overlayText;
        RelativeLayout container = this.overlayContainer;
        
        // Either flag being true hides the label. The indexOfChild checks make adding and removing
        // idempotent, so the method can be called repeatedly.
        if (shouldShowOverlay) {
            // Remove
            if (container.indexOfChild(text) != -1) {
                container.removeView(text);
            }
            return;
        }
        
        // Check add
        if (container.indexOfChild(text) == -1) {
            container.addView(text, -1, -1);
        }
    }

    @Override // CardItemView
    public void setApps(LauncherItem item) {
        super.setApps(item);
        // Subclasses call this first, so the card already holds overlayContainer when they add
        // their content.
        this.cardView.addView(this.overlayContainer, -1, -1);
    }
}

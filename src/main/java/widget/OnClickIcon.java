package widget;

import android.view.View;

/**
 * Told by a ClickableImageView when a finger goes down on it.
 */
public interface OnClickIcon {
    void onClick(View view);
}

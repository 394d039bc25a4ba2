package app.launcher.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import widget.OnClickIcon;

/**
 * The icon image of a home item. A finger going down on it is reported to onClickIcon, so the
 * owner learns which item the gesture started on; the touch itself goes on to the page behind
 * unless a click listener is set on this view.
 */
public class ClickableImageView extends AppCompatImageView {
    public OnClickIcon onClickIcon;

    public ClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickIcon(OnClickIcon onClickIcon) {
        this.onClickIcon = onClickIcon;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && this.onClickIcon != null) {
            this.onClickIcon.onClick(this);
        }
        return super.onTouchEvent(event);
    }
}

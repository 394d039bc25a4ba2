package widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Handler callback whose role is picked by kind. Kind 5 puts a bitmap that a worker thread
 * rendered (msg.obj of what 0, the folder preview of tasks.FolderLoader kind 11) on the image
 * view given as target.
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object target;
    public final int kind;

    public HandlerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 5:
                if (message.what == 0 && message.obj instanceof Bitmap) {
                    ((ImageView) this.target).setImageBitmap((Bitmap) message.obj);
                }
                return true;
            default:
                return false;
        }
    }
}

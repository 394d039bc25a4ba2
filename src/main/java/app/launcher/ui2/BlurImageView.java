/*
 * Shows a blurred backdrop each time the view is set to VISIBLE. It lazily sizes a bitmap at one
 * eighth of the screen and starts a background thread. Its handler, run through MessageDispatcher
 * type 0, later shows pendingBitmap on message 1 or a fallback drawable on any other message. The
 * blurring flag allows one thread at a time, and only that handler callback clears it. Every
 * failure path here sends message 2, so the fallback image appears instead.
 */
package app.launcher.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.widget.ImageView;

import app.dragdrop.HomeLayout;
import app.receiver.DispatchTask;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class BlurImageView extends ImageView {
    public Bitmap blurBitmap;
    public Canvas blurCanvas;
    public boolean blurring = false;
    public final Handler handler;
    /**
     * Shown by the handler only when message 1 arrives; while it is null, message 1 changes
     * nothing.
     */
    public Bitmap pendingBitmap;
    public HomeLayout org;
    public int[] screenSize;

    public BlurImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        // Handler(Callback) binds to the constructing thread's Looper, so messages sent to it from
        // any thread are handled on the thread that built this view.
        this.handler = new Handler(new MessageDispatcher((Object) this, 0));
    }

    public void setOrg(HomeLayout viewOrg) {
        this.org = viewOrg;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == 0) {
            boolean valid = true;
            Handler handler = this.handler;
            // Measured once and cached; a zero width or height from AppUtils is replaced by the
            // display metrics value.
            if (this.screenSize == null) {
                this.screenSize = AppUtils.getWidgetSizes(getContext());
                if (this.screenSize[0] == 0) {
                    this.screenSize[0] = getContext().getResources().getDisplayMetrics().widthPixels;
                }
                if (this.screenSize[1] == 0) {
                    this.screenSize[1] = getContext().getResources().getDisplayMetrics().heightPixels;
                }
            }
            try {
                if (this.blurBitmap == null && this.screenSize[0] > 0 && this.screenSize[1] > 0) {
                    // Example: a 1080x2340 screen gives a 135x292 bitmap; max(1, ...) keeps each
                    // side at least 1 on screens smaller than 8 pixels.
                    this.blurBitmap = Bitmap.createBitmap(Math.max(1, this.screenSize[0] / 8), Math.max(1, this.screenSize[1] / 8), Bitmap.Config.ARGB_8888);
                    if (this.blurBitmap != null) {
                        this.blurCanvas = new Canvas(this.blurBitmap);
                    } else {
                        handler.sendEmptyMessage(2);
                        return;
                    }
                }
                if (this.blurBitmap == null || this.blurCanvas == null) {
                    valid = false;
                }
                if (valid) {
                    // A second VISIBLE call while a blur is running starts no new thread.
                    if (!this.blurring) {
                        this.blurring = true;
                        new Thread(new DispatchTask((Object) this, 2)).start();
                    }
                    return;
                }
                handler.sendEmptyMessage(2);
            } catch (OutOfMemoryError e) {
                if (this.blurCanvas != null) {
                    this.blurCanvas = null;
                }
                if (this.blurBitmap != null) {
                    this.blurBitmap.recycle();
                    this.blurBitmap = null;
                }
                handler.sendEmptyMessage(2);
            }
        }
    }
}

package background;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Background of the weather card, behind its icon (imageView). With animated weather on (pref
 * anim_weather) and the downloaded frames in the animation folder, the background is an
 * AnimationDrawable of those frames; otherwise it is a day or night sky gradient. area is the
 * card's size class (4, 8 or 16).
 */
public final class BackgroundHolder extends RelativeLayout {
    public AnimationDrawable animation;
    public ImageView imageView;
    public int area;

    public BackgroundHolder(Context context) {
        super(context);
    }

    public Drawable getBgDrawable() {
        return getBackground();
    }

    /**
     * Rebuilds the background from the current preference and time of day, and draws the icon.
     * imageView and area must be set first.
     */
    public void update() {
        Context context = getContext();
        if (this.animation != null && this.animation.isRunning()) {
            this.animation.stop();
        }
        this.animation = null;
        File[] frames = new File(LauncherUtils.getAnimDir(context)).listFiles();
        if (AppUtils.getPreferences(context).getBoolean("anim_weather", false) && frames != null && frames.length > 0) {
            // Frame files are played in name order, 80 ms each, over and over.
            Arrays.sort(frames);
            AnimationDrawable frameAnimation = new AnimationDrawable();
            for (File frame : frames) {
                Drawable drawable = Drawable.createFromPath(frame.getPath());
                if (drawable != null) {
                    frameAnimation.addFrame(drawable, 80);
                }
            }
            frameAnimation.setOneShot(false);
            if (frameAnimation.getNumberOfFrames() > 0) {
                this.animation = frameAnimation;
                setBackground(frameAnimation);
            }
        }
        if (this.animation == null) {
            int[] sky = LauncherUtils.isDaytime()
                    ? new int[]{Color.parseColor("#2f7fd6"), Color.parseColor("#72b7f0")}
                    : new int[]{Color.parseColor("#0b1a3a"), Color.parseColor("#26345c")};
            setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, sky));
        }
        // The icon keeps a margin of a quarter of the card's shorter side.
        int[] sizes = LauncherUtils.getIconSizes(this.area, context);
        int padding = Math.min(sizes[0], sizes[1]) / 4;
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.imageView.setPadding(padding, padding, padding, padding);
        this.imageView.setImageResource(R.drawable.weathet_icon);
    }
}

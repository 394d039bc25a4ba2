/*
 * Concrete grid item that shows either a single app or a folder of apps. The constructor builds
 * the children in layering order: a translucent highlight square, the icon, the label below it, a
 * notification count bubble and the delete badge. It also sets up a rotation and scale loop as
 * ringAnimator and a drag listener on the icon. setApps chooses between loading one app icon and
 * loading folder previews on a worker thread, and updateCount sums notification counts into the
 * bubble. Animation follow-ups run through FolderAction and PivotRestoreAction.
 */
package app.itemview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.google.android.gms.location.LocationRequest;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import tasks.FolderLoader;
import app.dragdrop.DragHandler;
import app.dragdrop.RingState;
import widget.HandlerCallback;

import java.util.ArrayList;
import java.util.Iterator;

public class FolderIconView extends AppIconView {
    /**
     * Static, so it is created once, sized from the first instance's screen width, and shared by
     * every instance.
     */
    public static GradientDrawable folderBackground;
    /**
     * Zero until pickBackgroundColor sets a sampled tint.
     */
    public int bgColor;
    public final FolderAction hideTask;
    public final TextM countLabel;
    public final Handler handler;
    public final View highlight;
    public boolean lightTheme;
    public final int screenWidth2;

    public FolderIconView(Context context) {
        super(context);
        this.bgColor = 0;
        this.hideTask = new FolderAction(1, this);
        this.lightTheme = context.getSharedPreferences("sharedpreferences", 0).getBoolean("theme_launcher", true);
        this.handler = new Handler();
        this.screenWidth2 = getResources().getDisplayMetrics().widthPixels;
        this.highlight = new View(context);
        this.highlight.setVisibility(8);
        // The highlight is a square 17.4% of the screen width wide and pivots on its centre: about
        // 188 px and 94 px on a 1080 px screen.
        this.highlight.setPivotX((17.4f * this.screenWidth2) / 200.0f);
        this.highlight.setPivotY((17.4f * this.screenWidth2) / 200.0f);
        this.highlight.setScaleX(0.0f);
        this.highlight.setScaleY(0.0f);
        if (folderBackground == null) {
            folderBackground = LauncherUtils.createRoundedDrawable((17.4f * this.screenWidth2) / 100.0f, Color.parseColor("#99ffffff"));
        }
        this.highlight.setBackground(folderBackground);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) ((17.4f * this.screenWidth2) / 100.0f), (int) ((17.4f * this.screenWidth2) / 100.0f));
        // Rule 14 centres the child horizontally.
        layoutParams.addRule(14);
        layoutParams.setMargins(0, (int) (this.screenWidth2 * 0.015f), 0, 0);
        addView(this.highlight, layoutParams);
        float iconSize = AppUtils.getIconSize(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) ((this.screenWidth2 * iconSize) / 100.0f), (int) ((this.screenWidth2 * iconSize) / 100.0f));
        layoutParams2.addRule(14);
        // The top margin is 2.7% of the screen width minus half of any icon size above 15%, so
        // larger icons sit higher: size 15 gives 2.7% (29 px at 1080 px) and size 17 gives 1.7%
        // (18 px).
        layoutParams2.setMargins(0, (int) ((this.screenWidth2 * (2.7f - ((iconSize - 15.0f) / 2.0f))) / 100.0f), 0, 0);
        addView(this.icon, layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 3 with the icon's fixed id places the label below the icon.
        layoutParams3.addRule(3, this.icon.getId());
        addView(this.label, layoutParams3);
        this.countLabel = new TextM(context);
        this.countLabel.setTextSize(2, 14.0f);
        this.countLabel.setVisibility(8);
        this.countLabel.setTextColor(-1);
        this.countLabel.setBackgroundResource(R.drawable.count_folder);
        this.countLabel.setGravity(17);
        this.countLabel.setMaxLines(1);
        int dimension = getResources().getDimensionPixelSize(R.dimen.app_badge_size);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(dimension, dimension);
        // Rule 21 aligns the count bubble to the parent's end edge; like the badge, it starts gone
        // and scaled to zero.
        layoutParams4.addRule(21);
        layoutParams4.setMargins(0, (int) (this.screenWidth2 * 0.009f), (int) (this.screenWidth2 * 0.02f), 0);
        addView(this.countLabel, layoutParams4);
        this.countLabel.setPivotX(this.screenWidth2 * 0.032f);
        this.countLabel.setPivotY(this.screenWidth2 * 0.032f);
        this.countLabel.setScaleX(0.0f);
        this.countLabel.setScaleY(0.0f);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams((int) (this.screenWidth2 * 0.06f), (int) (this.screenWidth2 * 0.06f));
        layoutParams5.setMargins((int) (this.screenWidth2 * 0.009f), 0, 0, 0);
        addView(this.badge, layoutParams5);
        // A rotation of ±2.5° every 150 ms and a scale of 0.99 to 1.01 every 200 ms, both
        // repeating forever in reverse mode; the different periods keep the combined wobble from
        // looking regular.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.ROTATION, -2.5f, 2.5f));
        ofPropertyValuesHolder.setDuration(150L);
        ofPropertyValuesHolder.setRepeatCount(-1);
        ofPropertyValuesHolder.setRepeatMode(2);
        ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
        ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.99f, 1.01f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.99f, 1.01f));
        ofPropertyValuesHolder2.setDuration(200L);
        ofPropertyValuesHolder2.setRepeatCount(-1);
        ofPropertyValuesHolder2.setRepeatMode(2);
        ofPropertyValuesHolder2.setInterpolator(new LinearInterpolator());
        this.ringAnimator = new AnimatorSet();
        this.ringAnimator.playTogether(ofPropertyValuesHolder, ofPropertyValuesHolder2);
        this.icon.setOnDragListener(new DragHandler(this, 3));
    }

    public Drawable getBgFolder() {
        int width = this.icon.getWidth();
        if (width == 0) {
            // Falls back to 15% of the screen width while the icon is unmeasured.
            width = (this.screenWidth2 * 3) / 20;
        }
        int parseColor = Color.parseColor("#BFDDDDDD");
        if (!this.lightTheme) {
            parseColor = Color.parseColor("#BF555555");
        }
        Drawable createRoundedDrawable = LauncherUtils.createRoundedDrawable(width, parseColor);
        // SRC_ATOP paints bgColor only over the drawable's opaque area; while bgColor is 0 (fully
        // transparent) the base colour is unchanged.
        createRoundedDrawable.setColorFilter(this.bgColor, PorterDuff.Mode.SRC_ATOP);
        return createRoundedDrawable;
    }

    public final void hideHighlight() {
        if (this.highlight.getVisibility() == 0) {
            this.highlight.animate().scaleX(0.0f).scaleY(0.0f).setDuration(150L).withEndAction(new FolderAction(0, this)).start();
        }
    }

    public final void loadPreviews(AppFolder appFolder) {
        LocationRequest locationRequest = LauncherUtils.locationRequest;
        // The Handler is built on the calling thread's Looper, so this must be called from a
        // looper thread such as the UI thread for the loader's results to be delivered.
        new Thread(new FolderLoader(this.icon, appFolder, new Handler(new HandlerCallback(this.icon, 5)), 11)).start();
        // The count is updated at once, without waiting for the previews to load.
        updateCount();
    }

    public final void pickBackgroundColor(Bitmap bitmap, int i, int i2, float f, int i3) {
        if (this.bgColor == 0) {
            // A grey default tint is used when nothing has been sampled yet, including when bitmap
            // is null.
            this.bgColor = Color.parseColor("#80AAAAAA");
        }
        if (bitmap != null) {
            int[] iArr = new int[2];
            getLocationInWindow(iArr);
            // The sample point is the view's centre in the window, shifted by i3 in x; width is
            // used for both axes.
            int i4 = iArr[0] + (getWidth() / 2) + i3;
            int i5 = iArr[1] + (getWidth() / 2);
            int i6 = i2 - 3;
            // The bitmap's width scaled back by 1/0.3, minus the screen width, spread over i2 - 3
            // steps, and 0 when i2 is 3 or less: a 648 px bitmap on a 1080 px screen with i2 = 5
            // gives about 540 px per step.
            int abs = i6 > 0 ? Math.abs(((int) (bitmap.getWidth() / 0.3f)) - this.screenWidth2) / i6 : 0;
            // Example: i = 2, f = 0 and a centre x of 540 give 540 + 540 = 1080, which at 0.3
            // scale lands near pixel 324 of the bitmap.
            int i7 = (int) (((int) ((((i - 1) * abs) - ((abs * f) / this.screenWidth2)) + i4)) * 0.3f);
            int i8 = (int) (i5 * 0.3f);
            int i9 = 0;
            // Both coordinates are clamped into the bitmap, so getPixel cannot go out of range.
            if (i7 < 0) {
                i7 = 0;
            } else {
                i7 = i7 >= bitmap.getWidth() ? bitmap.getWidth() - 1 : i7;
            }
            if (i8 >= 0) {
                i9 = i8 >= bitmap.getHeight() ? bitmap.getHeight() - 1 : i8;
            }
            int pixel = bitmap.getPixel(i7, i9);
            // Keeps the sampled pixel's hue with alpha fixed at 50 of 255.
            this.bgColor = Color.argb(50, Color.red(pixel), Color.green(pixel), Color.blue(pixel));
        }
        this.icon.setBackground(getBgFolder());
    }

    // A folder left with a single app turns back into that app's icon.
    public final void refreshFolder() {
        // Assumes the item is an AppFolder; a folder with no apps is left unchanged.
        AppFolder appFolder = (AppFolder) this.apps;
        if (appFolder.apps.size() > 1) {
            loadPreviews((AppFolder) this.apps);
        } else {
            ArrayList folderApps = appFolder.apps;
            if (folderApps.size() == 1) {
                // Read before setApps replaces the folder with the app.
                boolean isSystem = ((AppItem) folderApps.get(0)).isSystem();
                setApps((LauncherItem) folderApps.get(0));
                // The folder's background square goes with it.
                this.icon.setBackground(null);
                popIn();
                // A system app shows no delete badge, so a ringing view that has just become a
                // system app hides it.
                if (isSystem && this.state == RingState.RING) {
                    hideBadge();
                }
            }
        }
    }

    public final void clearNotifications() {
        if (this.apps instanceof AppItem) {
            ((AppItem) this.apps).clearNotificationCount();
        } else if (this.apps instanceof AppFolder) {
            // Clears the counts of every app in the folder.
            for (AppItem appItem : (ArrayList<AppItem>) ((AppFolder) this.apps).apps) {
                appItem.clearNotificationCount();
            }
        }
        updateCount();
    }

    public final void replaceApp(AppItem appItem) {
        ArrayList folderApps = ((AppFolder) getApps()).apps;
        for (int i = 0; i < folderApps.size(); i++) {
            // Only the first app with the same package name is replaced, at the same position; if
            // none matches the list stays as it was, but the previews are still reloaded.
            if (appItem.getPackageName().equals(((AppItem) folderApps.get(i)).getPackageName())) {
                folderApps.remove(i);
                folderApps.add(i, appItem);
                break;
            }
        }
        loadPreviews((AppFolder) getApps());
    }

    public final void updateCount() {
        ViewPropertyAnimator withEndAction;
        int notificationCount;
        if (this.apps instanceof AppItem) {
            notificationCount = ((AppItem) this.apps).getNotificationCount();
        } else {
            notificationCount = 0;
            // A folder's count is the sum of its apps' counts.
            for (AppItem appItem : (ArrayList<AppItem>) ((AppFolder) this.apps).apps) {
                notificationCount += appItem.getNotificationCount();
            }
        }
        if (notificationCount <= 0) {
            // Shrinks the bubble, then FolderAction code 3 sets it to gone.
            withEndAction = this.countLabel.animate().scaleX(0.0f).scaleY(0.0f).setDuration(200L).withEndAction(new FolderAction(3, this));
        } else {
            TextM textM2 = this.countLabel;
            // The text is capped at two digits, so 120 shows as 99.
            textM2.setText(notificationCount > 99 ? "99" : "" + notificationCount);
            // It must be made visible first, because a bubble hidden earlier is gone.
            this.countLabel.setVisibility(0);
            withEndAction = this.countLabel.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L);
        }
        withEndAction.start();
    }

    @Override
    public final void hideLabel() {
        super.hideLabel();
        // While the label is hidden the icon accepts no drops; showLabel reinstalls the listener.
        this.icon.setOnDragListener(null);
    }

    @Override
    public final void moveTo(float f, float f2, boolean z) {
        // Single apps and instant moves use the base behaviour; only an animated folder move
        // reports onFolderMoved when it ends.
        if (!z || (this.apps instanceof AppItem)) {
            super.moveTo(f, f2, z);
            return;
        }
        this.tranX = f;
        this.tranY = f2;
        animate().translationX(this.tranX).translationY(this.tranY).setDuration(300L).withEndAction(new FolderAction(2, this)).start();
    }

    @Override
    public final void onIconClick() {
        try {
            // Any exception is swallowed, including the one thrown when no listener is set.
            this.touchListener.onIconOpen(this, this.apps);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onContentChanged(boolean z) {
        if ((this.apps instanceof AppFolder) && z) {
            // Only the first nine apps are checked, and the method returns after the first match,
            // so previews reload at most once.
            for (int i = 0; i < ((AppFolder) this.apps).apps.size() && i < 9; i++) {
                if (((AppItem) ((AppFolder) this.apps).apps.get(i)).getAppIconChange() == 2) {
                    loadPreviews((AppFolder) this.apps);
                    return;
                }
            }
        }
    }

    @Override
    public final void showLabel() {
        super.showLabel();
        this.icon.setOnDragListener(new DragHandler(this, 3));
    }

    public final void popIn() {
        // The current pivot is saved so PivotRestoreAction can put it back after the pop.
        float pivotX = getPivotX();
        float pivotY = getPivotY();
        // Uses the width for both pivot coordinates and grows the view from zero to full size in
        // 200 ms.
        setPivotX(getWidth() / 2.0f);
        setPivotY(getWidth() / 2.0f);
        setScaleX(0.0f);
        setScaleY(0.0f);
        animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).withEndAction(new PivotRestoreAction(this, pivotX, pivotY)).start();
    }

    public final void setItemPage(int i, String str) {
        boolean z = false;
        if (this.apps instanceof AppItem) {
            AppItem appItem = (AppItem) this.apps;
            // Package names are matched exactly; updateCount runs only when some app received the
            // new count.
            if (appItem.getPackageName().equals(str)) {
                appItem.setNotificationCount(i);
                z = true;
            }
        } else if (this.apps instanceof AppFolder) {
            Iterator<AppItem> it = ((AppFolder) this.apps).apps.iterator();
            while (it.hasNext()) {
                AppItem next = it.next();
                if (next.getPackageName().equals(str)) {
                    next.setNotificationCount(i);
                    z = true;
                }
            }
        }
        if (z) {
            updateCount();
        }
    }

    public void resize(float f) {
        // Applies the same size and margin formula as the constructor, with f as a percentage of
        // the screen width.
        int i = (int) ((this.screenWidth2 * f) / 100.0f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.icon.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i;
        layoutParams.setMargins(0, (int) ((this.screenWidth2 * (2.7f - ((f - 15.0f) / 2.0f))) / 100.0f), 0, 0);
        this.icon.setLayoutParams(layoutParams);
    }

    @Override
    public void setApps(LauncherItem launcherItem) {
        // The base call stores the item and sets or clears the label before the icon is updated.
        super.setApps(launcherItem);
        if (launcherItem == null) {
            // A null item clears the count bubble, the image and the background tint.
            this.countLabel.setVisibility(8);
            this.icon.setImageResource(0);
            this.icon.setBackgroundColor(0);
            return;
        }
        if (launcherItem instanceof AppItem) {
            // A single app's icon is loaded at 15% of the screen width.
            LauncherUtils.loadIconInto(this.icon, (AppItem) launcherItem, (this.screenWidth2 * 15) / 100);
        } else if (launcherItem instanceof AppFolder) {
            loadPreviews((AppFolder) launcherItem);
        }
        // For folders this runs a second time, after the update already made in loadPreviews.
        updateCount();
    }
}

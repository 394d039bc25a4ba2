package com.dortanix.iphonelauncher.p019ui.main.meme;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import app.main.InsetsListener;

// Quản lý thanh trạng thái
public class StatusBarSpacer extends View {

    /**
     * In pixels; 60 is used until something replaces it.
     */
    public int height = 60;

    public StatusBarSpacer(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            View decorView = activity.getWindow().getDecorView();
            // Replaces any insets listener already on this Activity's decor view, since a view
            // holds only one.
            decorView.setOnApplyWindowInsetsListener(new InsetsListener(this));
        } else {
            // Lấy chiều cao của thanh trạng thái
            Resources resources = getResources();
            int statusBarResId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // Outside an Activity the system status bar height is read once, at construction.
            height = resources.getDimensionPixelSize(statusBarResId);
        }
    }

    /**
     * Both measure specs are ignored: width is always 0 and height is the stored value.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cài đặt kích thước của view cho thanh trạng thái
        setMeasuredDimension(0, height);
    }
}

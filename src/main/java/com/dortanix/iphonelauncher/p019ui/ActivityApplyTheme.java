/*
 * Shows a black, edge-to-edge screen whose icon fades in, then after a fixed delay hands control
 * to DispatchTask. The back key does nothing in the meantime, so it cannot cut the wait short.
 */
package com.dortanix.iphonelauncher.p019ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dortanix.iphonelauncher.R;

import app.receiver.DispatchTask;

public class ActivityApplyTheme extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#000000"));

        // Builds the system UI bit mask: API 23 and later add the 8192 bit, and API 26 and later
        // also add the light navigation bar flag below.
        int newUiOptions = Build.VERSION.SDK_INT >= 23 ? 8192 | 1024 | 512 | 256 : 1024 | 512 | 256;
        if (Build.VERSION.SDK_INT >= 26) {
            newUiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(newUiOptions);
        window.setNavigationBarColor(Color.parseColor("#000000"));
        setContentView(R.layout.activity_apply_theme);

        findViewById(R.id.img_icon).animate().alpha(1f).setDuration(1000).start();
        // The icon fades in over 1000 ms, and at 2500 ms the hub opens again and this screen closes
        // with no exit animation.
        new Handler().postDelayed(() -> {
            new DispatchTask(this, 8).run();
            overridePendingTransition(0, 0);
        }, 2500);
    }

    /**
     * Left empty so a back press cannot close this screen before the delayed dispatch runs.
     */
    @Override
    public final void onBackPressed() {
    }
}

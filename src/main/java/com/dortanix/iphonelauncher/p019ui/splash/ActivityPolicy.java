/*
 * Shows the policy screen with black system bars, drawing the layout behind them. onCreate sets up
 * the views: two policy text views each get a PolicyClickListener, and a panel starts fully
 * transparent with an ActionListener attached as its result handler. onCreate also starts a
 * background thread running a TaskRunnable. onClick shows that panel with a fade-in and stores the
 * anchor view's size, and regaining focus switches the screen to sticky immersive mode.
 */
package com.dortanix.iphonelauncher.p019ui.splash;

import app.action.ActionListener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.TaskRunnable;

import com.dortanix.iphonelauncher.utils.AppUtils;

import splash.PolicyClickListener;

@SuppressLint("WrongConstant")
public class ActivityPolicy extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    public View anchorView;
    public ViewPolicy policyPanel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.BLACK);

        // Draw behind the system bars, with dark bar icons where the platform supports it
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setNavigationBarColor(Color.BLACK);

        setContentView(com.dortanix.iphonelauncher.R.layout.activity_policy);

        anchorView = findViewById(com.dortanix.iphonelauncher.R.id.anchor_logo);
        findViewById(com.dortanix.iphonelauncher.R.id.policy_text).setOnClickListener(new PolicyClickListener(this, 0));
        findViewById(com.dortanix.iphonelauncher.R.id.policy_text_1).setOnClickListener(new PolicyClickListener(this, 1));
        policyPanel = findViewById(com.dortanix.iphonelauncher.R.id.policy_panel);
        // The panel stays invisible until onClick fades it in.
        policyPanel.setAlpha(0.0f);
        policyPanel.setPolicyResult(new ActionListener(this, 27));

        new Thread(new TaskRunnable(this, 12)).start();
    }

    public void onClick(View v) {
        // Acts only while the panel is GONE, so a click while it is already showing does not reset
        // the checkbox or restart the fade.
        if (policyPanel.getVisibility() == View.GONE) {
            policyPanel.checkBox.setChecked(false);
            policyPanel.setVisibility(View.VISIBLE);
            policyPanel.animate().alpha(1.0f).setDuration(300).withEndAction(null).start();
            // The width and height are read at click time, after layout has run, and are passed
            // with a trailing 0 in a three-element array.
            AppUtils.saveWidgetSizes(new int[]{anchorView.getWidth(), anchorView.getHeight(), 0}, this);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This replaces every flag set in onCreate, including the light bar flags and
            // LAYOUT_FULLSCREEN. It runs on each focus gain, so the navigation bar is hidden again
            // after a dialog or the shade closes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

}

/*
 * Builds the layout settings screen in code: a vertical root holds an over-scrolling
 * InterceptScrollView that wraps a SettingsDialog, with a ViewBanner underneath. The root colour
 * follows the theme_launcher preference, and both of the dialog's size seek bars are given the
 * scroll view.
 */
package com.dortanix.iphonelauncher.p019ui.layout;

import app.compat.MultiTypeWrapper;

import app.receiver.BaseActivity;

import app.launcher.ui2.InterceptScrollView;

import overscroll.OverScrollTouchHandler;

import app.settings.SettingsHost;
import app.settings.SettingsDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewBanner;

public class ActivityChangeLayout extends BaseActivity implements SettingsHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layoutRoot = new LinearLayout(this);
        layoutRoot.setOrientation(LinearLayout.VERTICAL);
        // theme_launcher defaults to true, so a missing preference picks the color_dr_btn_apply
        // background.
        boolean isThemeLauncher = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getBoolean("theme_launcher", true);
        layoutRoot.setBackgroundColor(getResources().getColor(isThemeLauncher ? R.color.color_dr_btn_apply : R.color.color_lr_btn_full));

        InterceptScrollView scrollView = new InterceptScrollView(this);
        scrollView.touchEnabled = true;
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        // No reference to this handler is kept; it is built around the scroll view wrapped with
        // type code 11.
        new OverScrollTouchHandler(new MultiTypeWrapper(scrollView, 11), 3f);

        SettingsDialog settingsDialog = new SettingsDialog(this);
        settingsDialog.activity = this;
        settingsDialog.labelSizeSeekBar.setMyScrollView(scrollView);
        settingsDialog.iconSizeSeekBar.setMyScrollView(scrollView);

        scrollView.addView(settingsDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Height 0 with weight 1 lets the scroll view take all the height the banner leaves free,
        // which keeps the banner at the bottom.
        layoutRoot.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        ViewBanner viewBanner = new ViewBanner(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a bottom margin, margin_small, separates the banner from the screen edge.
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.margin_small));
        layoutRoot.addView(viewBanner, layoutParams);

        setContentView(layoutRoot);
    }
}

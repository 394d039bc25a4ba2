/*
 * Intro pager with three pages whose layout ids sit in one array shared by the pager adapter, the
 * next button listener and the page change listener, so all three agree on page count and order.
 * Skip and activate launcher both use ClickDispatcher with action 0, and a page indicator tracks
 * the current page.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.launcher.misc.ActionClickListener;

import app.main.ClickDispatcher;
import app.main.IntroPageListener;
import app.main.IntroPagerAdapter;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNativeIntro;
import com.rd.PageIndicatorView;

// Lớp IntroActivity
public class IntroActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TextView nextButton;
    public static final int startPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Its length must match the indicator count set below, so adding a page means changing
        // both.
        final int[] layouts = {2131231152, 2131231153, 2131231154};

        ViewNativeIntro nativeView = findViewById(R.id.native_intro);
        nativeView.setActivity(this);

        // Skip button
        TextView skipButton = findViewById(R.id.skip);
        // Same dispatcher and action as the activate button below, so both taps do the same thing.
        skipButton.setOnClickListener(new ClickDispatcher(this, 0));
        // Nút next
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new ActionClickListener(2, this, layouts));

        View activateLauncher = findViewById(R.id.activate_launcher);
        activateLauncher.setOnClickListener(new ClickDispatcher(this, 0));

        viewPager = findViewById(R.id.view_pager);
        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter();
        introPagerAdapter.layouts = layouts;
        // The adapter fields are set directly before setAdapter so the pager has layouts and an
        // inflater when it first asks for pages.
        introPagerAdapter.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        viewPager.setAdapter(introPagerAdapter);
        viewPager.setOnPageChangeListener(new IntroPageListener(this, layouts));
        PageIndicatorView pageIndicatorView = findViewById(R.id.indicator);
        pageIndicatorView.setCount(3);
        pageIndicatorView.setSelection(startPage);
    }
}

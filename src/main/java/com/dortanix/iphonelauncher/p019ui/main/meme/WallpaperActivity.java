/*
 * Wallpaper picker screen with a three-column image grid and a full-screen save overlay. onCreate
 * starts WallpaperListLoader and sets up a WallpaperAdapter whose items field is the same list
 * object as images, so entries added to images are the ones the grid reads. A gallery result with
 * request code 5 is loaded through Glide with ImageTransformation into a WallpaperTarget. Done
 * runs WallpaperTask 0 on a new thread and WallpaperTask 1 on the main looper 269 ms later, and
 * back first closes the overlay if it is showing.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import controller.callbacks.WallpaperLoader;

import app.receiver.BaseActivity;

import app.main.WallpaperSelectListener;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.WallpaperTarget;
import app.main.SpacingDecoration;
import app.main.WallpaperAdapter;
import app.main.WallpaperTask;
import app.main.WallpaperListLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.dortanix.iphonelauncher.R;

import transform.ImageTransformation;

import java.util.ArrayList;

public class WallpaperActivity extends BaseActivity implements WallpaperSelectListener, View.OnClickListener
{

    /**
     * Same value as View.VISIBLE.
     */
    public static final int ZERO_DEFAULT = 0;
    /**
     * Raw list, shared by reference with the adapter.
     */
    public final ArrayList images = new ArrayList<>();
    public WallpaperAdapter adapter;
    public ImageView previewImage;
    public ConstraintLayout overlayLayout;
    public RecyclerView recyclerView;
    public ViewGroup rootView;
    public View emptyView;
    /**
     * Done is ignored while this is null.
     */
    public Drawable selectedDrawable;

    /**
     * Fades the overlay in from alpha 0 over 168 ms and hides emptyView with INVISIBLE (4), which
     * keeps its space. The first system UI call replaces every flag with HIDE_NAVIGATION, so the
     * second reads the result back before clearing LIGHT_STATUS_BAR.
     */
    public final void showOverlay(WallpaperActivity activity) {
        activity.overlayLayout.setAlpha(0.0f);
        activity.overlayLayout.setVisibility(ZERO_DEFAULT);
        emptyView.setVisibility(4);
        activity.overlayLayout.animate().alpha((float) 1).setDuration(168L).start();

        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        activity.getWindow().getDecorView().setSystemUiVisibility(
                activity.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
    }

    /**
     * Returns true only when the layout was visible and a fade-out started, which tells callers
     * the back action is handled. The flags are first replaced by the stable fullscreen layout set
     * and then LIGHT_STATUS_BAR is added on top.
     */
    public final boolean hideLayoutAnimated(ConstraintLayout layout) {
        if (layout != null && layout.getVisibility() == 0) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );

            layout.animate().alpha((float) 0).setDuration(268L).start();
            // Posted 269 ms out, one millisecond after the 268 ms fade ends.
            layout.postDelayed(new WallpaperLoader(2, this, layout), 269L);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; a cancelled pick or missing data does nothing.
        if (requestCode == 5 && resultCode == -1 && data != null) {
            Uri uri = data.getData();

            setLoadingVisible(true);

            RequestBuilder<Drawable> request = Glide.with(this).as(Drawable.class).load(uri);
            RequestBuilder<Drawable> builder = request.transform(new ImageTransformation());
            builder.into(new WallpaperTarget(this, 1));
        }
    }

    @Override
    public final void onBackPressed() {
        // A visible overlay takes the first back press; only a later one reaches the default
        // handling.
        if (!this.hideLayoutAnimated(this.overlayLayout)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                // When no overlay was showing, this calls onBackPressed, whose own overlay check
                // also fails, so the default back handling runs.
                if (!this.hideLayoutAnimated(this.overlayLayout)) {
                    this.onBackPressed();
                }
                break;
            case R.id.btn_done:
                if (this.selectedDrawable == null) {
                    return;
                }

                this.setLoadingVisible(true);

                // Task 0 runs off the main thread while task 1 is queued on the main looper 269 ms
                // later; nothing here waits for the first to finish.
                new Thread(new WallpaperTask(this, 0)).start();
                new Handler(this.getMainLooper()).postDelayed(new WallpaperTask(this, 1), 269L);
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.wallpaper_activity);
        this.rootView = (ViewGroup) this.findViewById(R.id.cl_container);
        TextView header = (TextView) this.findViewById(R.id.textview_header);
        this.overlayLayout = (ConstraintLayout) this.findViewById(R.id.cl_save);


        this.previewImage = (ImageView) this.findViewById(R.id.iv_preview);

        this.recyclerView = (RecyclerView) this.findViewById(R.id.rv_images);

        this.findViewById(R.id.btn_done).setOnClickListener(this);
        this.findViewById(R.id.ibtn_back).setOnClickListener(this);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        (new WallpaperListLoader(this)).execute(); // tải danh sách wallpaper
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
        wallpaperAdapter.items = this.images;
        wallpaperAdapter.context = this;
        wallpaperAdapter.inflater = LayoutInflater.from(this);
        wallpaperAdapter.activity = this;
        // Uses system-wide display metrics, not this activity's resources.
        wallpaperAdapter.metrics = Resources.getSystem().getDisplayMetrics();
        this.adapter = wallpaperAdapter;
        this.recyclerView.setAdapter(wallpaperAdapter);

        SpacingDecoration spacingDecoration = new SpacingDecoration();
        spacingDecoration.requiredSpacing = this.getResources().getDimensionPixelSize(R.dimen.padding_btw_item_wallpaper);
        this.recyclerView.addItemDecoration(spacingDecoration);
        // Looked up last, and showOverlay uses it, so the overlay cannot be shown before onCreate
        // has finished.
        this.emptyView = this.findViewById(R.id.lo_crop_button);
    }

}

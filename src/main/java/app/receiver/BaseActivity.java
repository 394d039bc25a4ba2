/*
 * Wraps every screen's layout in a shared base layout and manages a loading overlay inside it. It
 * applies the saved language and sets slide transitions when an activity opens and finishes. It
 * also reapplies window flags on each focus change. setContentView must run before
 * setLoadingVisible, because the overlay is looked up in the view tree that setContentView builds.
 */
package app.receiver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortanix.iphonelauncher.R;

import app.watchface2.WidgetRenderer;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Looks up the overlay in the current content view on each call. If that view has no
     * loadingOverlay holding a loadingProgress, findViewById returns null and this throws
     * NullPointerException.
     */
    public final void setLoadingVisible(boolean show) {
        View overlay = findViewById(R.id.loadingOverlay);
        ImageView progress = overlay.findViewById(R.id.loadingProgress);

        if (show) {
            overlay.setVisibility(View.VISIBLE);
            // A fresh rotation is loaded on every show call and started on the progress image.
            Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_infinite);
            progress.startAnimation(rotate);
        } else {
            // The animation is cleared before the overlay is hidden, so the rotation does not keep
            // running on a view that is gone.
            progress.clearAnimation();
            overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish() so that this exit animation replaces the default one; finish
        // is final, so every subclass gets it.
        overridePendingTransition(2130771998, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Apply the saved language before super.onCreate()
        WidgetRenderer.applySavedLanguage(this);
        // Set both before and after super.onCreate(), with the same slide-in and no-op pair each
        // time.
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_transition);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_transition);
    }

    @Override
    public void onDestroy() {
        // Only delegates; it is kept overridable so subclasses can add teardown.
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, gained or lost, so the flag stays set for the life of
        // the window.
        getWindow().setFlags(512, 512);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // The wrapper is inflated with the application context and no parent, so it has no layout
        // params from a container.
        ViewGroup topContent = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_base, (ViewGroup) null, false);
        FrameLayout base = (FrameLayout) topContent.findViewById(R.id.frameBase);
        // The screen's own layout uses the activity's inflater, so it picks up the activity theme,
        // and it is added as a child of frameBase.
        base.addView(getLayoutInflater().inflate(layoutResID, (ViewGroup) null));
        super.setContentView(topContent);
    }
}

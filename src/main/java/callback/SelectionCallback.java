package callback;

import android.content.Intent;
import android.view.View;

import app.dialog.TextListener;
import app.allapps.AllAppsDialog;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNative;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNativeExit;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNativeIntro;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Result callback of the native ad slots and of the per-app setting dialogs. kind says what view
 * and item hold: 9 a ViewNative, 10 a ViewNativeExit, 11 a ViewNativeIntro and 12 a
 * NativeAdContainer, each with its Activity as item; any other kind a settings page and the
 * AppItem being edited: the rename page (AllAppsDialog) for a typed label, the category page
 * (AppListView) for a RadioChoiceDialog choice.
 */
public final class SelectionCallback implements TextListener {
    public final int kind;
    public final Object view;
    public final Object item;
    public final boolean flag;

    public SelectionCallback(Object view, Object item, int kind, boolean flag) {
        this.kind = kind;
        this.view = view;
        this.item = item;
        this.flag = flag;
    }

    /**
     * An ad was loaded into the slot: its loading placeholder is stopped and hidden (8 is
     * View.GONE). The container slot is shown by BannerAdListener itself.
     */
    public void onSuccess() {
        switch (this.kind) {
            case 9:
                ((ViewNative) this.view).adRoot.setVisibility(8);
                return;
            case 10:
                hideShimmer(((ViewNativeExit) this.view).shimmerLayout);
                return;
            case 11:
                hideShimmer(((ViewNativeIntro) this.view).shimmerLayout);
                return;
            default:
                return;
        }
    }

    /**
     * No ad could be requested or loaded: the whole slot is hidden, so no empty frame or endless
     * shimmer stays on screen.
     */
    public void onFailure() {
        ((View) this.view).setVisibility(8);
    }

    private static void hideShimmer(ShimmerLayout shimmerLayout) {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmerAnimation();
            shimmerLayout.setVisibility(8);
        }
    }

    /**
     * A new label typed for the app in the settings list: the row is redrawn and the home screen
     * is told with setting code 1 (rename).
     */
    @Override
    public void onTextSelected(String str) {
        AllAppsDialog settingsView = (AllAppsDialog) this.view;
        AppItem appItem = (AppItem) this.item;
        appItem.setLabelChange(str);
        settingsView.adapter.notifyItemChanged(settingsView.adapter.items.indexOf(appItem));
        Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
        intent.putExtra("data_id_notification", 1);
        intent.putExtra("data_pkg", appItem.getPackageName());
        intent.putExtra("data_class_name", appItem.getClassName());
        intent.putExtra("data_show_app", str);
        settingsView.getContext().sendBroadcast(intent);
    }
}

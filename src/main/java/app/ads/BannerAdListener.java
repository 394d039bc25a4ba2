/*
 * Passes Google Mobile Ads load results on to an optional SelectionCallback and, when an ad loads,
 * shows the views that hold it. Each override calls the superclass first and then sends onFailure
 * or onSuccess; a null callback only skips that signal. On a successful load, the container's
 * parent and grandparent become visible, so the container must sit at least two levels deep by
 * then.
 */
package app.ads;

import callback.SelectionCallback;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    /**
     * Kind code set by the creator; both overrides switch on it, and 0, 1 and any other value all
     * take the same steps.
     */
    public final int kind;
    public final SelectionCallback listener;
    /**
     * The container itself is never made visible here; only its parent and grandparent are.
     */
    public final ViewGroup container;

    public BannerAdListener(SelectionCallback selectionCallback, ViewGroup viewGroup, int i) {
        this.kind = i;
        this.listener = selectionCallback;
        this.container = viewGroup;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the superclass runs, the callback hears onFailure, and no view changes
        // visibility, so hidden ancestors stay hidden.
        switch (this.kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                SelectionCallback selectionCallback = this.listener;
                if (selectionCallback != null) {
                    selectionCallback.onFailure();
                    return;
                }
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                SelectionCallback selectionCallback2 = this.listener;
                if (selectionCallback2 != null) {
                    selectionCallback2.onFailure();
                    return;
                }
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                SelectionCallback selectionCallback3 = this.listener;
                if (selectionCallback3 != null) {
                    selectionCallback3.onFailure();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                super.onAdLoaded();
                SelectionCallback selectionCallback = this.listener;
                if (selectionCallback != null) {
                    selectionCallback.onSuccess();
                }
                // setVisibility(0) is View.VISIBLE and runs after onSuccess. If the container has
                // no parent, or its parent has no parent, getParent() returns null and the call
                // throws after the callback has already fired.
                View view = this.container;
                ((View) view.getParent()).setVisibility(0);
                ((View) view.getParent().getParent()).setVisibility(0);
                return;
            case 1:
                super.onAdLoaded();
                SelectionCallback selectionCallback2 = this.listener;
                if (selectionCallback2 != null) {
                    selectionCallback2.onSuccess();
                }
                View view2 = this.container;
                ((View) view2.getParent()).setVisibility(0);
                ((View) view2.getParent().getParent()).setVisibility(0);
                return;
            default:
                super.onAdLoaded();
                SelectionCallback selectionCallback3 = this.listener;
                if (selectionCallback3 != null) {
                    selectionCallback3.onSuccess();
                }
                View view3 = this.container;
                ((View) view3.getParent()).setVisibility(0);
                ((View) view3.getParent().getParent()).setVisibility(0);
                return;
        }
    }
}

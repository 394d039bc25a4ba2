/*
 * Runs follow-up work when a launcher animation starts or ends. The action depends on a kind code
 * that is fixed when the listener is built. Each kind expects a different runtime type for target:
 * kind 0 a PageController2, kind 1 a HomeLayout, kind 2 an AppGridLayout, and any other kind a
 * SearchOverlay. For the search overlay, onAnimationStart turns the drawing cache on and
 * onAnimationEnd turns it off again, so the two callbacks must be used as a pair on the same
 * animator.
 */
package app.dragdrop;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.PathInterpolator;

import app.grid.AppGridLayout;
import app.grid.HomePager;
import app.search.SearchOverlay;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class AnimationCallback implements Animator.AnimatorListener {
    /**
     * Chooses the branch in every callback and decides how target is cast, so kind and target must
     * be set as a matching pair or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnimationCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private void onPageShown(Animator animator) {
    }

    private void onPageHidden(Animator animator) {
    }

    private void onSlideIn(Animator animator) {
    }

    private void onSlideOut(Animator animator) {
    }

    private void onFadeIn(Animator animator) {
    }

    private void onFadeOut(Animator animator) {
    }

    private void onScaleUp(Animator animator) {
    }

    private void onScaleDown(Animator animator) {
    }

    private void onBounceIn(Animator animator) {
    }

    private void onBounceOut(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Kind 0 ends by taking the library popup out of the home layout's rlAll
                // container.
                HomeLayout homeLayout = ((PageController2) this.target).homeLayout;
                homeLayout.rlAll.removeView(homeLayout.libraryPopup);
                return;

            case 1:
                HomeLayout homeLayout2 = (HomeLayout) this.target;
                // Layer type 0 is View.LAYER_TYPE_NONE, so any layer the library page used during
                // the animation is dropped once it finishes.
                homeLayout2.libraryPage.setLayerType(0, null);
                return;

            case 2:
                AppGridLayout appGridLayout = (AppGridLayout) this.target;
                // Clears the queued animations and drops the set reference, so once this run is
                // over the grid holds no animator set.
                appGridLayout.pendingAnimations.clear();
                appGridLayout.animatorSet = null;
                return;

            default:
                // Every kind other than 0, 1 and 2 lands here. It empties the search text, turns
                // off the drawing cache that onAnimationStart turned on, clears focus, resets the
                // home overlay through the host controller and then hides the keyboard.
                SearchOverlay searchOverlay = (SearchOverlay) this.target;
                searchOverlay.searchField.setText("");
                searchOverlay.setDrawingCacheEnabled(false);
                searchOverlay.clearFocus();
                ((PageController2) searchOverlay.hostController).resetHomeOverlay();
                AppUtils.hideKeyboard(searchOverlay.getContext(), searchOverlay.searchField);

        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // If the library page is null, kind 0 starts nothing and just returns.
                HomePager homePager = ((PageController2) this.target).homeLayout.libraryPage;
                if (homePager != null) {
                    // Animates alpha, scaleX and scaleY back to 1.0 from their current values over
                    // 268 ms. The cubic curve (0, 0, 0.58, 1) is the standard ease-out, so the
                    // motion slows down as it reaches full size.
                    ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(homePager, PropertyValuesHolder.ofFloat("alpha", 1.0f), PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
                    ofPropertyValuesHolder.setDuration(268);
                    ofPropertyValuesHolder.setInterpolator(new PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f));
                    ofPropertyValuesHolder.start();
                    return;
                }
                return;

            case 1:
                return;

            case 2:
                return;

            default:
                ((SearchOverlay) this.target).setDrawingCacheEnabled(true);
        }
    }
}

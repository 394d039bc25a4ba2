package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import java.util.WeakHashMap;

/**
 * Builds property animators and keeps the running ones in animators until they end, so a caller
 * can find and cancel them. cleanupListener drops an animator from the map when it ends.
 */
public final class AnimationHelper {
    public static final WeakHashMap<Animator, Object> animators = new WeakHashMap<>();

    public static final Animator.AnimatorListener cleanupListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            animators.put(animation, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animators.remove(animation);
        }
    };

    public static ObjectAnimator createAnimator(Object target, PropertyValuesHolder... values) {
        ObjectAnimator animator = new ObjectAnimator();
        animator.setTarget(target);
        animator.setValues(values);
        animator.addListener(cleanupListener);
        return animator;
    }
}

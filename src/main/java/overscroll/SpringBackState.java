/*
 * Animates the scroll view's Y translation back to the drag's start offset after a release, then
 * returns control to the fling state. startSpringBack notifies the listener and records the
 * starting translation and view height in animParams. It then either springs straight back, or
 * first coasts with the recorded fling velocity and springs back from there. While it runs, move
 * and release events are consumed and ignored. onAnimationEnd switches owner.currentState to
 * flingState.
 */
package overscroll;

import scoring.ItemScorer;
import selection.SelectionCallback;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

public final class SpringBackState implements TouchState, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public final OverScrollTouchHandler owner;
    public final DecelerateInterpolator interpolator;
    /**
     * Divisor that turns velocity into coast duration; with the reversed velocity, a positive
     * velocity gives a positive duration.
     */
    public final float durationFactor;
    /**
     * Divisor for the coast distance; together with the reversed velocity it yields velocity
     * squared over 4.
     */
    public final float distanceFactor;
    public final AnimParams animParams;

    public SpringBackState(OverScrollTouchHandler owner) {
        this.owner = owner;
        this.interpolator = new DecelerateInterpolator();
        this.durationFactor = -2.0f;
        this.distanceFactor = -4.0f;
        owner.getClass();
        AnimParams animParams = new AnimParams();
        animParams.property = View.TRANSLATION_Y;
        this.animParams = animParams;
    }

    @Override
    public final boolean onRelease() {
        // Consumes releases during the animation so none of them restarts it.
        return true;
    }

    @Override
    public final int getState() {
        // Code 3, the same value given to the listener when the spring-back starts.
        return 3;
    }

    public final ObjectAnimator createSpringAnimator(float currentValue) {
        OverScrollTouchHandler overScrollTouchHandler = owner;
        ScrollView scrollView = (ScrollView) overScrollTouchHandler.scrollHost.target;
        AnimParams animParams = this.animParams;
        // Duration scales with distance relative to the view height and has a 200 ms floor. 150 px
        // in a 1200 px view gives 100 ms, raised to 200; 900 px gives 600 ms.
        int duration = Math.max((int) ((Math.abs(currentValue) / animParams.range) * 800.0f), 200);
        // A single target value makes the animation run from the view's current translation to the
        // start offset.
        ObjectAnimator animator = ObjectAnimator.ofFloat(scrollView, animParams.property, overScrollTouchHandler.dragInfo.startOffset);
        animator.setDuration(duration);
        animator.setInterpolator(this.interpolator);
        animator.addUpdateListener(this);
        return animator;
    }

    public final void startSpringBack(TouchState touchState) {
        OverScrollTouchHandler overScrollTouchHandler = owner;
        // The listener gets the previous state's code before any animation starts.
        overScrollTouchHandler.listener.onStateChanged(touchState.getState(), 3);
        ScrollView scrollView = (ScrollView) overScrollTouchHandler.scrollHost.target;
        AnimParams animParams = this.animParams;
        animParams.getClass();
        animParams.startValue = scrollView.getTranslationY();
        // The view height is the range in createSpringAnimator's duration formula.
        animParams.range = scrollView.getHeight();
        float velocity = overScrollTouchHandler.flingVelocity;
        float duration = 0.0f;
        Animator animator;
        // With no recorded velocity, the view springs straight back.
        if (velocity == 0.0f) {
            animator = createSpringAnimator(animParams.startValue);
        } else {
            GestureState gestureState = overScrollTouchHandler.dragInfo;
            // A velocity pointing back toward the start skips the coast: negative on a downward
            // drag, positive on an upward one.
            if (!(velocity < 0.0f && gestureState.isDown) && !(velocity > 0.0f && !gestureState.isDown)) {
                // Let the fling coast on briefly before springing back
                DecelerateInterpolator interpolator = this.interpolator;
                float reversedVelocity = -velocity;
                // Velocity 4 gives -4 / -2 = 2 ms; a negative result leaves the duration at 0.
                float rawDuration = reversedVelocity / this.durationFactor;
                if (!(rawDuration < 0.0f)) {
                    duration = rawDuration;
                }
                // Velocity 4 gives (-4 × 4) / -4 = 4, so the coast ends 4 px past the start value.
                float overshootTarget = ((reversedVelocity * velocity) / this.distanceFactor) + animParams.startValue;
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(scrollView, animParams.property, overshootTarget);
                ofFloat.setDuration((int) duration);
                ofFloat.setInterpolator(interpolator);
                ofFloat.addUpdateListener(this);
                AnimatorSet animatorSet = new AnimatorSet();
                // The coast plays first, then the spring-back from the coast target, whose
                // duration is computed from that target.
                animatorSet.playSequentially(ofFloat, createSpringAnimator(overshootTarget));
                animator = animatorSet;
            } else {
                animator = createSpringAnimator(animParams.startValue);
            }
        }
        // The listener is on the whole animator or set, so onAnimationEnd runs once, after both
        // steps.
        animator.addListener(this);
        animator.start();
    }

    @Override
    public final boolean onTouchMove(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        OverScrollTouchHandler overScrollTouchHandler = owner;
        TouchState touchState = overScrollTouchHandler.currentState;
        SelectionCallback selectionCallback = overScrollTouchHandler.flingState;
        overScrollTouchHandler.currentState = selectionCallback;
        // Control goes back to the fling state, with this state passed in as the previous one.
        selectionCallback.activate(touchState);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        OverScrollTouchHandler overScrollTouchHandler = owner;
        ItemScorer itemScorer = overScrollTouchHandler.velocityTracker;
        ((Float) valueAnimator.getAnimatedValue()).floatValue();
        itemScorer.getClass();
    }
}

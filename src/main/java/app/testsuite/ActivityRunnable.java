/*
 * Runnable acting on one TestSuiteActivity, with the action chosen by kind. Kind 0 finishes the
 * activity. Every other kind, when the view from d.c() has no parent, removes d.d() from container
 * c, adds d.c() to it filling both dimensions, then calls d.b(). Each read of d or c is checked
 * first and throws an UninitializedPropertyAccessException labelled with the Kotlin property name
 * while that field is still null.
 */
package app.testsuite;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ironsource.ld;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final TestSuiteActivity activity;

    public ActivityRunnable(TestSuiteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TestSuiteActivity activityToFinish = this.activity;
                int ignored = TestSuiteActivity.f;
                // The activity captured at construction is checked only now, when the runnable
                // runs.
                Intrinsics.checkNotNullParameter(activityToFinish, "this$0");
                activityToFinish.finish();
                return;
            default:
                TestSuiteActivity hostActivity = this.activity;
                int unused = TestSuiteActivity.f;
                Intrinsics.checkNotNullParameter(hostActivity, "this$0");
                ld webViewWrapper = hostActivity.d;
                if (webViewWrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                    throw null;
                }
                // If c() already has a parent, the runnable returns without changes, so running it
                // twice re-attaches at most once.
                if (webViewWrapper.c().getParent() == null) {
                    ViewGroup container = hostActivity.c;
                    if (container == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                    ld wrapperToRemove = hostActivity.d;
                    if (wrapperToRemove == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // d() is removed before c() is added, so within this method the container
                    // never holds both at once.
                    container.removeView(wrapperToRemove.d());
                    ViewGroup targetContainer = hostActivity.c;
                    if (targetContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                    ld wrapperToAdd = hostActivity.d;
                    if (wrapperToAdd == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // -1 for width and height is MATCH_PARENT, so the added view fills the
                    // container.
                    targetContainer.addView(wrapperToAdd.c(), new RelativeLayout.LayoutParams(-1, -1));
                    ld wrapperToLoad = hostActivity.d;
                    if (wrapperToLoad == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // b() is called only after the view has been added to the container.
                    wrapperToLoad.b();
                    return;
                }
                return;
        }
    }
}

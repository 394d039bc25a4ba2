/*
 * Holds the search screen: a text field, a rounded background, a results area and a card panel,
 * plus the animations that bring it in and out. show records the mode in state, fades and slides
 * the overlay to rest and focuses the field. hide runs a fade-and-lift when the results view is
 * visible and not transparent; otherwise it passes straight to the host's home overlay reset. The
 * hide animators are built on first use and then reused. Alpha changes are mirrored onto the
 * current home page's vertical offset, and the constructor wires a touch area to the gesture
 * listener.
 */
package app.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.internal.v_2;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import app.dragdrop.AnimationCallback;
import app.dragdrop.HomeLayout;
import app.dragdrop.PagerTouchListener;
import app.dragdrop.PageController2;
import app.grid.PagedLayout;
import app.launcher.ui2.BlurImageView;
import app.launcher.ui2.ClickableImageView;
import app.watchface2.WidgetRenderer;
import library.AppLibrary;
import search.AppSearchLayout;
import search.ContactSearchLayout;
import search.WebSearchLayout;
import search.ResultsAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchOverlay extends RelativeLayout
{
    public EditText searchField;
    public LinearLayout backgroundLayout;
    public int spacing;
    public BlurImageView resultsView;
    public WebSearchLayout appsView;

    public ClickableImageView appsAdapter;
    public AppSearchLayout listAdapter;
    public CardPanelLayout cardPanel;
    /**
     * Set in the constructor to 0.4 of seven tenths of the screen width.
     */
    public final float radius;
    public ResultsAdapter resultsAdapter;

    public final int screenHeight;

    public final View touchArea;

    public SearchHost hostController;

    /**
     * Holds the mode passed to show. With 0, hide fades only the overlay; any other value also
     * fades the results view.
     */
    public int state = 1;

    public Handler handler = new Handler();

    public ContactSearchLayout loader;

    public ObjectAnimator resultsAnimator = null;
    public ObjectAnimator hideAnimator = null;
    public SearchHost delegate;

    public AnimatorSet fadeOutSet = null;
    public AnimatorSet fadeOutWithResultsSet = null;

    /**
     * Chooses one of two colour resources by z and applies it as a rounded background with a
     * corner radius of 3/25 of the screen width (1080 px gives 129). Any exception, such as a
     * missing resource, leaves the old background in place.
     */
    public final void updateBackground(boolean z)
    {
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        if (z)
        {
            try
            {
                this.backgroundLayout.setBackground(LauncherUtils.createRoundedDrawable(((screenWidth * 3) / 25), this.getResources().getColor(0x7f0600c1)));
            }
            catch (Exception e)
            {

            }
        }
        else
        {
            try
            {
                this.backgroundLayout.setBackground(LauncherUtils.createRoundedDrawable(((screenWidth * 3) / 25), this.getResources().getColor(0x7f0600c2)));
            }
            catch (Exception e)
            {

            }
        }
    }

    public final void hide()
    {
        if ((this.resultsView.getAlpha() != 0.0f) && (this.resultsView.getVisibility() == View.VISIBLE))
        {
            if (this.hideAnimator == null)
            {
                this.hideAnimator = new ObjectAnimator();
                this.hideAnimator.setTarget(this);
                // Lifts the overlay by a sixth of the screen height while fading it out; for
                // example, a 1920 px height gives -320 px.
                this.hideAnimator.setValues(new PropertyValuesHolder[] {PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(this.screenHeight / 6.0f)), PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f)});
                this.hideAnimator.setDuration(368);
                this.hideAnimator.setInterpolator(new DecelerateInterpolator());

                // Both animator sets reuse this animator, so this callback is attached once and
                // serves either hide path.
                this.hideAnimator.addListener(new AnimationCallback(this, 3));

            }

            if (this.state != 0)
            {
                if (this.resultsAnimator == null)
                {
                    this.resultsAnimator = new ObjectAnimator();
                    this.resultsAnimator.setTarget(this.resultsView);
                    this.resultsAnimator.setInterpolator(new DecelerateInterpolator());
                    this.resultsAnimator.setValues(new PropertyValuesHolder[] {PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f)});
                    this.resultsAnimator.setDuration(368);
                }

                // Built once on the first hide with a nonzero state, then restarted on later
                // hides; hideAnimator is shared with fadeOutSet.
                if (this.fadeOutWithResultsSet == null)
                {
                    this.fadeOutWithResultsSet = new AnimatorSet();

                    ArrayList set = new ArrayList();
                    set.add(this.hideAnimator);
                    set.add(this.resultsAnimator);

                    this.fadeOutWithResultsSet.playTogether(set);
                    this.fadeOutWithResultsSet.setStartDelay(20L);
                }

                this.fadeOutWithResultsSet.start();
            }
            else
            {
                if (this.fadeOutSet == null)
                {
                    this.fadeOutSet = new AnimatorSet();

                    ArrayList set = new ArrayList();
                    set.add(this.hideAnimator);

                    this.fadeOutSet.playTogether(set);
                    this.fadeOutSet.setStartDelay(20L);
                }

                this.fadeOutSet.start();
            }
        }
        else
        {
            ((PageController2)this.hostController).resetHomeOverlay();
        }
    }

    /**
     * The mode is stored before animating so a later hide knows whether to fade the results view.
     * The overlay reaches full alpha and zero offset in 468 ms, while the results view fades in
     * over 368 ms.
     */
    public final void show(int i)
    {
        this.state = i;

        Interpolator interpolator = WidgetRenderer.createPathInterpolator(0.0d, 0.205d, 0.245d, 0.98d);

        this.animate().alpha(1.0f).translationY(0f).setDuration(468).setInterpolator(interpolator).start();
        this.resultsView.animate().alpha(1.0f).setDuration(368).start();
        this.searchField.requestFocus();

        // Recreated if cleared, since the delayed task below needs it.
        if (this.handler == null)
        {
            this.handler = new Handler();
        }

        // Posted 200 ms after the animations begin, while they are still running.
        this.handler.postDelayed(new v_2(this, 16), 200L);
    }

    @Override
    public final void setAlpha(float f)
    {
        super.setAlpha(f);

        // Moves the current home page along with the overlay's fade
        if (this.delegate != null)
        {
            SearchHost delegate = this.delegate;
            HomeLayout layout = ((PageController2)delegate).homeLayout;
            PagedLayout pagedView = (PagedLayout) layout.pages.get(layout.currentPage);
            // The offset is 10% of the screen height scaled by alpha, so on a 1920 px screen alpha
            // 0.5 moves the page 96 px and full alpha 192 px. The delegate must be a
            // PageController2 for the cast above.
            pagedView.setTranslationY(f * layout.screenHeight * 0.1f);
        }
    }

    public void setData(ArrayList<AppLibrary> data)
    {
        // Refreshes the contact section's permission state, then hands the library entries to the
        // app section.
        this.loader.refreshPermission(true);
        this.listAdapter.setData(data);
        // Like the other sections, the web rows stay hidden until a query is typed.
        this.appsView.setVisibility(View.GONE);

        // The entry without a category holds all apps
        Iterator iter = data.iterator();
        while (iter.hasNext())
        {
            AppLibrary next = (AppLibrary)iter.next();
            if (next.getItemCategory() == null)
            {
                // Only the first uncategorised entry is used; if there is none, the results
                // adapter keeps its previous data.
                this.resultsAdapter.setData(next.getArrApps());
                break;
            }
        }
    }

    public void setDelegate(SearchHost searchDelegate)
    {
        this.delegate = searchDelegate;
    }

    public void setTextSearch(String str)
    {
        this.searchField.setText(str);
        // Moves the cursor to the end of the new text so typing continues after it.
        this.searchField.setSelection(this.searchField.length());
    }

    public SearchOverlay(Context context)
    {
        super(context);

        this.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // Seven tenths of the width: 1080 px gives 756, so the radius becomes 302.4 and the touch
        // area's minimum height 378.
        int screenHeight2 = (screenWidth * 7) / 10;
        this.radius = screenHeight2 * 0.4f;

        this.touchArea = new View(context);
        this.touchArea.setMinimumHeight(screenHeight2 / 2);
        // Touches on this area drive the gesture listener, which calls back into this overlay.
        this.touchArea.setOnTouchListener(new PagerTouchListener(context, new SearchGestureListener(this)));

    }
}

/*
 * Turns touch gestures on the overlay's touch area into search overlay actions. Swiping up focuses
 * the field and shows the keyboard. Swiping down first dismisses the keyboard and hides the
 * overlay only when the field has no focus. Taps, long presses, sideways page swipes and page
 * snaps hide it, and vertical drags move it down at two thirds of finger speed. All state lives in
 * the overlay and its field.
 */
package app.search;

import android.view.animation.Interpolator;

import com.dortanix.iphonelauncher.utils.AppUtils;

import app.dragdrop.PageController;
import app.watchface2.WidgetRenderer;
import overscroll.StateListener;

public final class SearchGestureListener implements SearchResultListener, StateListener, PageController
{
    public final SearchOverlay searchView;

    public SearchGestureListener(SearchOverlay searchOverlay)
    {
        this.searchView = searchOverlay;
    }

    @Override
    public final void onStateChanged(int i, int i2)
    {
        SearchOverlay searchOverlay = this.searchView;
        // A change from state 1 to 3 gets the same focus-and-keyboard response as pageUp, and 2 to
        // 3 gets the same response as pageDown; other pairs do nothing.
        if (i == 1 && i2 == 3)
        {
            searchOverlay.searchField.requestFocus();
            AppUtils.showKeyboard(searchOverlay.getContext(), searchOverlay.searchField);

        }
        else if (i == 2 && i2 == 3)
        {
            if (searchOverlay.searchField.isFocused())
            {
               searchOverlay.searchField.clearFocus();
               AppUtils.hideKeyboard(searchOverlay.getContext(), searchOverlay.searchField);

            }
            else
            {
                searchOverlay.hide();
            }
        }
    }

    @Override
    public final void onClick()
    {
        this.searchView.hide();
    }

    @Override
    public final void snapToPage()
    {
        this.searchView.hide();
    }

    @Override
    public final void scrollVertical(float f)
    {
        // Negative offsets are ignored, so the overlay only follows downward drags; for example,
        // 150 px of drag moves it 100 px.
        if (f >= 0.0f)
        {
            this.searchView.setTranslationY(f / 1.5f);
        }
    }

    @Override
    public final void onLongPress()
    {
        this.searchView.hide();
    }

    @Override
    public final void scrollHorizontal(float f)
    {

    }

    @Override
    public final void pageDown()
    {
        SearchOverlay overlay = this.searchView;

        if (overlay.searchField.isFocused())
        {
           overlay.searchField.clearFocus();
           AppUtils.hideKeyboard(overlay.getContext(), overlay.searchField);

        }
        else
        {
            overlay.hide();
        }
    }

    @Override
    public final void pageUp()
    {
        SearchOverlay overlay = this.searchView;
        overlay.searchField.requestFocus();
        AppUtils.showKeyboard(overlay.getContext(), overlay.searchField);
        Interpolator interpolator = WidgetRenderer.createPathInterpolator(0.0d, 0.205d, 0.245d, 0.98d);
        // Slides the overlay back to its resting offset of zero, undoing any partial drag from
        // scrollVertical.
        overlay.animate().translationY(0.0f).setDuration(400).setInterpolator(interpolator).start();
    }

    @Override
    public final void closeFolder()
    {

    }

    @Override
    public final void pageLeft()
    {
        this.searchView.hide();
    }

    @Override
    public final void pageRight()
    {
        this.searchView.hide();
    }

    @Override
    public final void refresh()
    {

    }
}

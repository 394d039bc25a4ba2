/*
 * Removes a card panel from the search overlay in two steps. Any step other than 0 posts a new
 * step-0 runnable 100 ms later, and step 0 does the removal.
 */
package app.search;

import android.os.Handler;

public final class DelayedRemoveRunnable implements Runnable
{
    public final int step;
    public final CardPanelLayout panel;

    public DelayedRemoveRunnable(CardPanelLayout cardPanelLayout, int i)
    {
        this.step = i;
        this.panel = cardPanelLayout;
    }

    @Override
    public final void run()
    {
        switch (this.step)
        {
            // Step 0 removes the panel from the overlay
            case 0:
            {
                // The listener set through setShowPhoneResult must be a SearchGestureListener,
                // because this cast and the field read on the next line depend on it.
                SearchGestureListener gestureListener = (SearchGestureListener)this.panel.listener;
                SearchOverlay overlay = gestureListener.searchView;

                overlay.removeView(overlay.cardPanel);
                break;
            }
            // Any other step schedules step 0 after a short delay
            default:
            {
                CardPanelLayout cardPanelLayout = this.panel;

                // Handler() with no argument binds to the calling thread's Looper, here the UI
                // thread that the animation end action runs on.
                Handler handler = new Handler();
                DelayedRemoveRunnable removeRunnable = new DelayedRemoveRunnable(cardPanelLayout, 0);
                handler.postDelayed(removeRunnable, 100L);
                break;
            }
        }
    }
}

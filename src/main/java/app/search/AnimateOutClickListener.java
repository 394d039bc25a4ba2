/*
 * Handles a tap on a card panel by shrinking and fading its card to nothing, then handing off to
 * the panel's delayed removal.
 */
package app.search;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.cardview.widget.CardView;

public final class AnimateOutClickListener implements View.OnClickListener
{
    public final CardPanelLayout panel;

    public AnimateOutClickListener(CardPanelLayout cardPanelLayout)
    {
        this.panel = cardPanelLayout;
    }

    @Override
    public final void onClick(View view)
    {
        CardPanelLayout cardPanelLayout = this.panel;
        CardView cardView = cardPanelLayout.card;
        // The card scales and fades to zero over 400 ms. The end action runs step 1, which posts
        // step 0 100 ms later to detach the panel.
        cardView.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(400).setInterpolator(new DecelerateInterpolator()).withEndAction(new DelayedRemoveRunnable(cardPanelLayout, 1)).start();
    }
}
